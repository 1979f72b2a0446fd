package test;

import cn.edu.valtarix.tsmart.tool.bd.report.v1.util.ReportUtil;

import java.util.Arrays;

public class TestMerge {
	/**
	 * Merges the report files named by all arguments but the last into the file named by the last.
	 */
	public static void main(String[] args) throws Exception {
		ReportUtil.merge(Arrays.asList(args).subList(0, args.length - 1), args[args.length - 1]);
	}
}
