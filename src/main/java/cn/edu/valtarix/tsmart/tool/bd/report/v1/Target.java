/*
 * Names the analysed target. Equality, hashing and copies all rest on that one name, so a null
 * name equals another null name.
 */
package cn.edu.valtarix.tsmart.tool.bd.report.v1;

import com.google.common.base.Objects;

import org.simpleframework.xml.Attribute;

/**
 * What was analysed. Targets are equal when their names are.
 */
public class Target implements Cloneable {

    @Attribute
    private String name;

    Target() {

    }

    public Target(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Target && Objects.equal(name, ((Target) obj).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public Target clone() {
        // Builds a new instance instead of calling super.clone, so no CloneNotSupportedException
        // can arise.
        return new Target(name);
    }
}
