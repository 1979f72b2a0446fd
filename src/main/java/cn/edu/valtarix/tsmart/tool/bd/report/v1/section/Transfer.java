package cn.edu.valtarix.tsmart.tool.bd.report.v1.section;

/**
 * A witness step, written as a "transfer" element.
 */
public class Transfer extends AbstractSection {

    Transfer() {

    }

    @SuppressWarnings("hiding")
    public Transfer(String file, int line) {
        super(file, line);
    }

    @Override
    public Transfer clone() {
        return new Transfer(file, line);
    }
}
