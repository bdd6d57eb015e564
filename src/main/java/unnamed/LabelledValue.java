/*
 * Plain contract for two string properties, a value and a label, each with a getter and a setter.
 */
package unnamed;

public interface LabelledValue {
    String getValue();
    void setValue(String str);

    String getLabel();
    void setLabel(String str);
}
