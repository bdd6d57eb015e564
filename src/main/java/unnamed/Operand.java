package unnamed;

public interface Operand extends Element2 {
}
