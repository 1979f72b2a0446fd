package cn.edu.valtarix.tsmart.tool.bd.report.v1.section;

import org.simpleframework.xml.Attribute;

/**
 * One step of a result's witness path: a line of a file.
 */
public abstract class AbstractSection implements Cloneable {

    @Attribute
    protected String file;

    @Attribute
    protected int line;

    AbstractSection() {

    }

    @SuppressWarnings("hiding")
    AbstractSection(String file, int line) {
        this.file = file;
        this.line = line;
    }

    @Override
    public abstract AbstractSection clone();
}
