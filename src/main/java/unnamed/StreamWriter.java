/*
 * Parses source text from a Reader with SourceParser into AstNode trees in three forms: a whole
 * file wrapped as a SourceNode, the declarations wrapped one by one as TreeItem, or a bare tree.
 * Each method opens its own parser through NodeBuilder. A RecognitionException is rethrown as the
 * exception that NodeBuilder.parseError builds from that parser.
 */
package unnamed;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.RecognitionException;

public class StreamWriter implements Writer2 {

	public SourceNode parseFile(Reader input) {
		final AstNode tree;
		final org.SourceParser parser = NodeBuilder.openParser(input);
		try {
			tree = NodeUtil.toTree(parser.fileRule());
		} catch (final RecognitionException e) {
			throw NodeBuilder.parseError(null, parser, e);
		}
		// A NO_PACKAGE second child selects ThrowingNode, which ListCollector prints with
		// SkippingTokenPrinter; any other file becomes a NameNode.
		if (org.SourceParser.NO_PACKAGE == tree.getSecondChild().getType()) {
			return new ThrowingNode(tree);
		}
		return new NameNode(tree);
	}

	public List<MutableNode> parseDeclarations(Reader input) {
		final AstNode tree;
		final org.SourceParser parser = NodeBuilder.openParser(input);
		try {
			tree = NodeUtil.toTree(parser.declarationsRule());
		} catch (final RecognitionException e) {
			throw NodeBuilder.parseError(null, parser, e);
		}
		// Holds one TreeItem for each child of the parsed tree, in child order.
		final List descriptions = new ArrayList();
		for (final ChildIterator iterator = new ChildIterator(tree); iterator
				.hasNext();) {
			descriptions.add(new TreeItem(iterator.next()));
		}
		return descriptions;
	}

	public AstNode parseTree(Reader input) {
		final org.SourceParser parser = NodeBuilder.openParser(input);
		try {
			return NodeUtil.toTree(parser.treeRule());
		} catch (final RecognitionException e) {
			throw NodeBuilder.parseError(null, parser, e);
		}
	}
}
