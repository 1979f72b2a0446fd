/*
 * Describes one weakness kind by its name and description, both written as XML attributes. Copies
 * and equality use both values, though only the name has a getter.
 */
package cn.edu.valtarix.tsmart.tool.bd.report.v1;

import com.google.common.base.Objects;

import org.simpleframework.xml.Attribute;

/**
 * One kind of weakness, the one a result's weakness attribute names. Equal on name and desc.
 */
public class WeaknessInfo implements Cloneable {

    @Attribute
    private String name;

    @Attribute
    private String desc;

    WeaknessInfo() {

    }

    @SuppressWarnings("hiding")
    public WeaknessInfo(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WeaknessInfo)) {
            return false;
        }
        WeaknessInfo other = (WeaknessInfo) obj;
        // Objects.equal treats two nulls as equal, so infos with missing attributes still compare.
        return Objects.equal(name, other.name) && Objects.equal(desc, other.desc);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name, desc);
    }

    @Override
    public WeaknessInfo clone() {
        // A shallow copy is enough, because both fields are strings and strings cannot change.
        return new WeaknessInfo(name, desc);
    }
}
