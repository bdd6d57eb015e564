package unnamed;

/**
 * Node converter returning the single Transformer created at construction for every node it
 * converts.
 */
class Provider implements NodeConverter
{
	Provider(Handler handler)
	{
		owner = handler;
		node = new Transformer();
	}

	public TreeTransformer convert(AstNode node)
	{
		return this.node;
	}

	private Transformer node;
	final Handler owner;
}
