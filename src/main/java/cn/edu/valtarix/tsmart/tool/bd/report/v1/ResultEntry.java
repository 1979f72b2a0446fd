/*
 * Holds one analysis result that Simple XML maps to a result element: five string fields become
 * attributes, and the witness list becomes inline location and transfer child elements. The XML
 * reader fills an instance through the no-argument constructor and direct field access, while code
 * can use the setters or the full constructor. clone copies the entry and clones each witness
 * section, which the report merge relies on so merged output shares no sections with its inputs.
 */
package cn.edu.valtarix.tsmart.tool.bd.report.v1;

import cn.edu.valtarix.tsmart.tool.bd.report.v1.section.AbstractSection;
import cn.edu.valtarix.tsmart.tool.bd.report.v1.section.Location;
import cn.edu.valtarix.tsmart.tool.bd.report.v1.section.Transfer;

import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;
import org.simpleframework.xml.Root;

@Root(name = "result")
public class ResultEntry implements Cloneable{

    @SuppressWarnings("unused")
    @Attribute
    private String  weakness;

    @SuppressWarnings("unused")
    @Attribute
    private String  category;

    @SuppressWarnings("unused")
    @Attribute
    private String  desc;

    @SuppressWarnings("unused")
    @Attribute
    private String  severity;

    @SuppressWarnings("unused")
    @Attribute
    private String  confidence;

    /**
     * The element name picks the subclass when reading, location as Location and transfer as
     * Transfer, and each section's runtime class picks the name when writing; inline means the
     * sections sit directly under result with no wrapping list element.
     */
    @ElementListUnion({
    @ElementList(entry = "location", inline = true, type = Location.class), @ElementList(entry = "transfer", inline = true, type = Transfer.class) })
    private List<AbstractSection> witness;

    public void setWeakness(String weakness) {
        this.weakness = weakness;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    /**
     * Persister needs this constructor to create the object before it sets the annotated fields
     * from the XML.
     */
    public ResultEntry() {

    }

    @SuppressWarnings("hiding")
    public ResultEntry(String weakness, String category, String desc, String severity, String confidence, List<AbstractSection> witness) {
        this.weakness = weakness;
        this.category = category;
        this.desc = desc;
        this.severity = severity;
        this.confidence = confidence;
        this.witness = witness;
    }

	public List<AbstractSection> getWitness() {
        return witness;
    }

    public void setWitness(List<AbstractSection> witness) {
        this.witness = witness;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }

    public String getConfidence() {
        return confidence;
    }

    public String getWeakness() {
        return weakness;
    }

    public String getCategory() {
        return category;
    }

    public String getDesc() {
        return desc;
    }

    public String getSeverity() {
        return severity;
    }
    
    @Override
    public ResultEntry clone(){
    	// The strings are shared, since they are immutable, but each witness section is cloned;
    	// Guava's toList builds the new list eagerly as an ImmutableList, so adding to a clone's
    	// witness throws UnsupportedOperationException, and only setWitness can replace it.
    	return new ResultEntry(weakness, category, desc, severity, confidence, FluentIterable.from(witness).transform(new Function<AbstractSection, AbstractSection>(){
			@Override
			public AbstractSection apply(AbstractSection input) {
				return input.clone();
			}
    	}).toList());
    }
}
