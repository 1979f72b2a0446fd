package cn.edu.valtarix.tsmart.tool.bd.report.v1.util;

/**
 * Thrown when reports cannot be merged into one.
 */
public class ReportMergeException extends RuntimeException {

    public ReportMergeException(String message) {
        super(message);
    }
}
