/*
 * Parses one fixed report file through ReportUtil and discards it; failures propagate.
 */
package test;

import cn.edu.valtarix.tsmart.tool.bd.report.v1.util.ReportUtil;

public class TestRead {
	public static void main(String[] args) throws Exception {
		ReportUtil.readFromFile("/home/someuser/work/TsmartBD/output/result.xml");
	}
}
