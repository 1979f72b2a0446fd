/*
 * Reads, writes and merges analysis reports stored as XML through Simple's Persister. The
 * path-based merge parses every input file first, then the in-memory merge pools each report's
 * parts into hash sets, so equal parts collapse under their equals and hashCode. Each kind is then
 * combined its own way: one common target, the earliest timestamp with summed consumed time, one
 * info entry per name, and cloned result entries.
 */
package cn.edu.valtarix.tsmart.tool.bd.report.v1.util;

import cn.edu.valtarix.tsmart.tool.bd.report.v1.CodeAnalysisReport;
import cn.edu.valtarix.tsmart.tool.bd.report.v1.Execution;
import cn.edu.valtarix.tsmart.tool.bd.report.v1.ResultEntry;
import cn.edu.valtarix.tsmart.tool.bd.report.v1.ResultSet;
import cn.edu.valtarix.tsmart.tool.bd.report.v1.Target;
import cn.edu.valtarix.tsmart.tool.bd.report.v1.WeaknessInfo;

import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class ReportUtil {

    /**
     * A new Persister is built on each call, so no serializer state carries over between reads or
     * writes.
     */
    public static CodeAnalysisReport readFromFile(String filename) throws Exception {
        File source = new File(filename);
        Serializer serializer = new Persister();
        return serializer.read(CodeAnalysisReport.class, source);
    }

    public static void writeToFile(CodeAnalysisReport result, String filename) throws Exception {
        File out = new File(filename);
        Serializer serializer = new Persister();
        serializer.write(result, out);
    }

    public static void merge(Collection<String> inputPaths, String outputPath) throws Exception {
        // toList evaluates at once, so all files are parsed before anything is merged;
        // Function.apply cannot throw checked exceptions, so a read failure is rethrown as a
        // RuntimeException and ends the merge before any output is written.
        Collection<CodeAnalysisReport> reportList = FluentIterable.from(inputPaths).transform(new Function<String, CodeAnalysisReport>() {
            @Override
            public CodeAnalysisReport apply(String input) {
                try {
                    return readFromFile(input);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }).toList();
        writeToFile(merge(reportList), outputPath);
    }

    public static CodeAnalysisReport merge(Collection<CodeAnalysisReport> reports) {
        Set<WeaknessInfo> allWeaknesses = Sets.newHashSet();
        Set<Target> allTargets = Sets.newHashSet();
        Set<Execution> allExecutions = Sets.newHashSet();
        Set<ResultSet> allResultSets = Sets.newHashSet();

        // Equal parts collapse here: merging the same report twice yields one target, one
        // execution and one result set, so consumed time is counted once.
        for (CodeAnalysisReport report : reports) {
            allWeaknesses.addAll(report.getWeakness());
            allTargets.add(report.getTarget());
            allExecutions.add(report.getExecution());
            allResultSets.add(report.getResults());
        }

        return new CodeAnalysisReport(mergeWeakness(allWeaknesses), mergeTarget(allTargets), mergeExecution(allExecutions), mergeResultSets(allResultSets));
    }

    private static ResultSet mergeResultSets(Set<ResultSet> allResultSets) {
        ResultSet resultSet = new ResultSet();

        // Entries from distinct result sets are all kept, even equal ones, in HashSet iteration
        // order rather than input order.
        for (ResultSet rs : allResultSets) {
            for (ResultEntry entry : rs.getFaultResult()) {
                // clone to avoid shared data.
                resultSet.addFaultResult(entry.clone());
            }
        }

        return resultSet;
    }

    private static Execution mergeExecution(Set<Execution> allExecutions) {
        // The start value lets the first real timestamp win; with no executions the result is
        // Long.MAX_VALUE and 0. For example, executions (100, 5) and (80, 7) give timestamp 80 and
        // consumed 12.
        long timestamp = Long.MAX_VALUE;
        int consumed = 0;

        for (Execution exec : allExecutions) {
            consumed += exec.getConsumedTime();
            if (exec.getTimestamp() < timestamp) {
                timestamp = exec.getTimestamp();
            }
        }

        return new Execution(timestamp, consumed);
    }

    private static Target mergeTarget(Set<Target> allTargets) {
        // Each report adds one target, so the set is empty only when no reports were given.
        if (allTargets.size() == 0) {
            throw new ReportMergeException("no target is specified.");
        }

        Target result = null;

        // Equal targets were already collapsed by the set, so a second element means two targets
        // that differ.
        for (Target target : allTargets) {
            if (result == null) {
                result = target;
            } else {
                // all targets must be the same
                if (!result.equals(target)) {
                    throw new ReportMergeException("encountered distinct reports");
                } else {
                    continue;
                }
            }
        }

        // The result is cloned so the merged report shares no target with its inputs.
        return result.clone();
    }

    private static List<WeaknessInfo> mergeWeakness(Set<WeaknessInfo> allWeaknesses) {
        List<WeaknessInfo> result = Lists.newArrayList();
        Set<String> names = Sets.newHashSet();

        // Only the first entry seen for each name is kept; because iteration follows the HashSet,
        // which of two same-named entries with different contents survives is not fixed.
        for (WeaknessInfo wi : allWeaknesses) {
            if (!names.contains(wi.getName())) {
                // clone to avoid shared data.
                result.add(wi.clone());
                names.add(wi.getName());
            }
        }

        return result;
    }
}
