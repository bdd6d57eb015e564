/*
 * Operand made of a key and a value, each of which can be read and replaced.
 */
package unnamed;

public interface OperandPair extends Operand {
    public OperandKey getKey ();

    public void setKey (OperandKey key);

    public Operand getValue ();

    public void setValue (Operand value);
}
