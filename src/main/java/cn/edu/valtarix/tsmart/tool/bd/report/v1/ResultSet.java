package cn.edu.valtarix.tsmart.tool.bd.report.v1;

import com.google.common.collect.Lists;

import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * The result entries of a report, each written as a "result" element. Starts empty.
 */
public class ResultSet {

    @ElementList(inline = true, required = false)
    private List<ResultEntry> faultResult = Lists.newArrayList();

    public List<ResultEntry> getFaultResult() {
        return faultResult;
    }

    public void addFaultResult(ResultEntry entry) {
        faultResult.add(entry);
    }
}
