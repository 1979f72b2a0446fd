/*
 * Reads and writes a report as XML with Simple's Persister, building a new serializer per call,
 * just as ReportUtil's readFromFile and writeToFile do; missing files or malformed XML surface as
 * thrown exceptions.
 */
package cn.edu.valtarix.tsmart.tool.bd.report.v1.util;

import cn.edu.valtarix.tsmart.tool.bd.report.v1.CodeAnalysisReport;

import java.io.File;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class ResultUtil {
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
}
