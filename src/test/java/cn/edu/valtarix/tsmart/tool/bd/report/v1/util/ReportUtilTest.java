/*
 * Checks report reading, writing and merging against the example files A and B, which are resolved
 * relative to the working directory. Each test reads through ReportUtil and sometimes writes
 * through it or through ResultUtil into a temporary folder made for that test. Results are
 * compared by value, so the tests rely on the equals methods of the report types. Merging is
 * tested both on files and on reports already in memory.
 */
package cn.edu.valtarix.tsmart.tool.bd.report.v1.util;

import static org.junit.Assert.*;

import cn.edu.valtarix.tsmart.tool.bd.report.v1.CodeAnalysisReport;
import cn.edu.valtarix.tsmart.tool.bd.report.v1.Execution;
import cn.edu.valtarix.tsmart.tool.bd.report.v1.ResultEntry;
import cn.edu.valtarix.tsmart.tool.bd.report.v1.ResultSet;
import cn.edu.valtarix.tsmart.tool.bd.report.v1.Target;
import cn.edu.valtarix.tsmart.tool.bd.report.v1.WeaknessInfo;
import cn.edu.valtarix.tsmart.tool.bd.report.v1.section.AbstractSection;
import cn.edu.valtarix.tsmart.tool.bd.report.v1.section.Location;
import cn.edu.valtarix.tsmart.tool.bd.report.v1.section.Transfer;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.io.Files;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportUtilTest {

    private static final String A = "examples/report-a.xml";
    private static final String B = "examples/report-b.xml";

    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so output files
     * from different tests never collide.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsEveryFieldAndSectionKinds() throws Exception {
        CodeAnalysisReport report = ReportUtil.readFromFile(A);
        // List equality depends on order, so the infos must read back in the order they appear in
        // the file.
        assertEquals(ImmutableList.of(new WeaknessInfo("NPD", "null pointer dereference"), new WeaknessInfo("RL", "resource leak")), report.getWeakness());
        assertEquals(new Target("demo"), report.getTarget());
        assertEquals(new Execution(1700000100L, 5), report.getExecution());
        ResultEntry entry = report.getResults().getFaultResult().get(0);
        // Packing the five getters into one list checks them all in one assertion and shows every
        // value when it fails.
        assertEquals(ImmutableList.of("NPD", "memory", "p may be null", "high", "0.9"),
                ImmutableList.of(entry.getWeakness(), entry.getCategory(), entry.getDesc(), entry.getSeverity(), entry.getConfidence()));
        // Collecting the runtime classes shows that the reader picks the right subclass for each
        // witness element and keeps the elements in order.
        List<Class<?>> kinds = Lists.newArrayList();
        for (AbstractSection section : entry.getWitness()) {
            kinds.add(section.getClass());
        }
        assertEquals(ImmutableList.of(Location.class, Transfer.class, Location.class), kinds);
    }

    @Test
    public void writtenReportReadsBackTheSame() throws Exception {
        File first = tmp.newFile();
        File second = tmp.newFile();
        ReportUtil.writeToFile(ReportUtil.readFromFile(A), first.getPath());
        // Writing once with ReportUtil, then reading that output and writing it again with
        // ResultUtil, must give identical text, so the two utilities must agree on the format.
        ResultUtil.writeToFile(ResultUtil.readFromFile(first.getPath()), second.getPath());
        assertEquals(Files.asCharSource(first, StandardCharsets.UTF_8).read(), Files.asCharSource(second, StandardCharsets.UTF_8).read());

        // A report with no infos and no results must read back with empty lists, not null.
        ReportUtil.writeToFile(new CodeAnalysisReport(Lists.<WeaknessInfo>newArrayList(), new Target("demo"), new Execution(1L, 2), new ResultSet()), first.getPath());
        CodeAnalysisReport empty = ResultUtil.readFromFile(first.getPath());
        assertTrue(empty.getWeakness().isEmpty());
        assertTrue(empty.getResults().getFaultResult().isEmpty());
    }

    @Test
    public void mergesFilesIntoOne() throws Exception {
        String out = new File(tmp.getRoot(), "merged.xml").getPath();
        ReportUtil.merge(ImmutableList.of(A, B), out);
        CodeAnalysisReport merged = ReportUtil.readFromFile(out);
        assertEquals(2, merged.getWeakness().size());
        assertEquals(new Execution(1700000080L, 12), merged.getExecution());
        assertEquals(2, merged.getResults().getFaultResult().size());
    }

    @Test
    public void mergedEntriesAreCopies() throws Exception {
        CodeAnalysisReport a = ReportUtil.readFromFile(A);
        ResultEntry original = a.getResults().getFaultResult().get(0);
        // This overload takes reports already in memory and returns the merged report instead of
        // writing a file.
        ResultEntry copy = ReportUtil.merge(ImmutableList.of(a)).getResults().getFaultResult().get(0);
        // Distinct objects with equal content show that the merge copies each entry and each
        // witness step, and that every copied step keeps its subclass.
        assertNotSame(original, copy);
        assertEquals(original.getDesc(), copy.getDesc());
        for (int i = 0; i < original.getWitness().size(); i++) {
            assertNotSame(original.getWitness().get(i), copy.getWitness().get(i));
            assertSame(original.getWitness().get(i).getClass(), copy.getWitness().get(i).getClass());
        }
    }

    @Test
    public void mergeRefusesUnequalTargetsAndNoReport() throws Exception {
        CodeAnalysisReport a = ReportUtil.readFromFile(A);
        // This report shares its infos, execution and results with a and differs only in the
        // target name, so the target is the one difference the merge can see.
        CodeAnalysisReport other = new CodeAnalysisReport(a.getWeakness(), new Target("other"), a.getExecution(), a.getResults());
        try {
            ReportUtil.merge(ImmutableList.of(a, other));
            fail();
        } catch (ReportMergeException expected) {
        }
        try {
            // An empty input list is refused as well, with the same exception.
            ReportUtil.merge(Collections.<CodeAnalysisReport>emptyList());
            fail();
        } catch (ReportMergeException expected) {
        }
    }

    @Test
    public void unreadableInputWritesNoOutput() throws Exception {
        File out = new File(tmp.getRoot(), "merged.xml");
        // Any RuntimeException is accepted because the test does not fix the exception type for a
        // missing file. The output must still not exist afterwards, so merge has to read every
        // input before it writes anything.
        try {
            ReportUtil.merge(ImmutableList.of(A, "examples/missing.xml"), out.getPath());
            fail();
        } catch (RuntimeException expected) {
        }
        assertFalse(out.exists());
    }
}
