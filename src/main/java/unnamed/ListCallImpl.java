package unnamed;

/**
 * Implementation of the {@link ListCall} interface.
 */
public class ListCallImpl extends ListNode implements ListCall {

	public ListCallImpl(AstNode node) {
		super(node);
	}

}
