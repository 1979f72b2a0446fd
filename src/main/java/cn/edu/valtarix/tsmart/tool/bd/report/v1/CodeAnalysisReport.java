/*
 * Models a whole report that Simple XML maps to and from a "report" element: a list of weakness
 * infos, then one target, one execution and one result set. A constructor sets them and getters
 * read them.
 */
package cn.edu.valtarix.tsmart.tool.bd.report.v1;

import com.google.common.collect.Lists;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The whole report: the weakness infos, the analysed target, the execution and the results.
 */
@Root(name = "report")
public class CodeAnalysisReport {

    /**
     * Each info becomes its own "weakness" child with no wrapping element. The list is optional,
     * so a report with no infos reads back holding this empty list.
     */
    @ElementList(entry = "weakness", inline = true, required = false)
    private List<WeaknessInfo> weakness = Lists.newArrayList();

    @Element
    private Target target;

    @Element
    private Execution execution;

    @Element
    private ResultSet results;

    CodeAnalysisReport() {

    }

    @SuppressWarnings("hiding")
    public CodeAnalysisReport(List<WeaknessInfo> weakness, Target target, Execution execution, ResultSet results) {
        // Stores the caller's list itself, so later changes to that list show in this report.
        this.weakness = weakness;
        this.target = target;
        this.execution = execution;
        this.results = results;
    }

    public List<WeaknessInfo> getWeakness() {
        return weakness;
    }

    public Target getTarget() {
        return target;
    }

    public Execution getExecution() {
        return execution;
    }

    public ResultSet getResults() {
        return results;
    }
}
