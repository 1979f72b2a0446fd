/*
 * Holds the two numeric attributes of one run and compares them by value, so tests can check both
 * with a single equality.
 */
package cn.edu.valtarix.tsmart.tool.bd.report.v1;

import com.google.common.base.Objects;

import org.simpleframework.xml.Attribute;

/**
 * One analysis run: when it started and how long it took. Equal on both values.
 */
public class Execution {

    @Attribute
    private long timestamp;

    @Attribute
    private int consumedTime;

    Execution() {

    }

    @SuppressWarnings("hiding")
    public Execution(long timestamp, int consumedTime) {
        this.timestamp = timestamp;
        this.consumedTime = consumedTime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getConsumedTime() {
        return consumedTime;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof check and gives false.
        if (!(obj instanceof Execution)) {
            return false;
        }
        Execution other = (Execution) obj;
        return timestamp == other.timestamp && consumedTime == other.consumedTime;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal executions always get equal
        // hash codes.
        return Objects.hashCode(timestamp, consumedTime);
    }
}
