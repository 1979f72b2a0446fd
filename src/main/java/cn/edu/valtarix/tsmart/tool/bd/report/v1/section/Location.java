package cn.edu.valtarix.tsmart.tool.bd.report.v1.section;

/**
 * A witness step, written as a "location" element.
 */
public class Location extends AbstractSection {

    Location() {

    }

    @SuppressWarnings("hiding")
    public Location(String file, int line) {
        super(file, line);
    }

    @Override
    public Location clone() {
        return new Location(file, line);
    }
}
