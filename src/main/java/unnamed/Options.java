package unnamed;

/**
 * Declares an element with four string values, of which the first, second and fourth can be set,
 * plus an enabled flag.
 */
public interface Options extends Element2
{

	public abstract String getValue1();

	public abstract String getValue2();

	public abstract void setValue2(String s);

	public abstract void setValue1(String s);

	public abstract String getValue3();

	public abstract boolean isEnabled();

	public abstract String getValue4();

	public abstract void setValue4(String s);
}
