package unnamed;

/**
 * Implementation of the {@link ListCall} interface.
 */
public class ListCallImpl extends ListNode implements ListCall {

	public ListCallImpl(Node2 node) {
		super(node);
	}

}
