package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.StringReader;
import java.io.StringWriter;

import org.antlr.runtime.RecognitionException;
import org.junit.jupiter.api.Test;

class SourceParserTest {

	private static final String SOURCE = "package a.b {\n"
			+ "\timport x.Y;\n"
			+ "\t/** Doc. */\n"
			+ "\t[Bindable(event=\"c\")]\n"
			+ "\tpublic class C extends Base implements I {\n"
			+ "\t\tprivate static var f:int = 1 + 2; // note\n"
			+ "\t\tpublic function get g():String { if (f) { return \"x\"; } }\n"
			+ "\t}\n"
			+ "}\n";

	private static AstNode parse(String source) throws RecognitionException {
		return (AstNode) NodeBuilder.openParser(new StringReader(source)).fileRule().getTree();
	}

	private static String print(AstNode tree) throws Exception {
		StringWriter out = new StringWriter();
		new TokenPrinter(out).writeTree(tree);
		return out.toString();
	}

	@Test
	void printsUnchangedFile() throws Exception {
		assertEquals(SOURCE, print(parse(SOURCE)));
	}

	@Test
	void printsEdits() throws Exception {
		AstNode unit = parse(SOURCE);
		AstNode type = NodeBuilder.findChild(NodeBuilder.findChild(unit.getFirstChild(), 15), 5);
		NodeBuilder.findChild(NodeBuilder.findChild(type, 21), 111).token().setText("renamed");
		type.appendChild((AstNode) NodeBuilder.createParser("function n():void {}").treeRule().getTree());
		assertEquals(SOURCE.replace("var f", "var renamed").replace("} }\n", "} }function n():void {}\n"), print(unit));
	}

	@Test
	void reportsSyntaxError() {
		assertThrows(RecognitionException.class, () -> parse("package { class { }"));
	}
}
