/*
 * Exercises a parser and printer for a language with brace-delimited packages, bracketed metadata
 * tags, typed var and function members and inline XML literals. Source text is parsed into
 * SourceNode units whose wrapper types, such as DetailBlock, ModuleScope and HookNode, read and
 * edit declarations, statements and expressions. TokenPrinter writes a tree back from its tokens,
 * so unchanged text prints exactly and each edit shows in the printed source. Lower-level checks
 * drive the token stream, the XML-literal sub-parser, decision prediction and token-level tree
 * transformers directly.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.ParserTables;
import org.antlr.runtime.ANTLRStringStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SourceParserTest {

	/**
	 * The sample has a package, an import, a doc comment, a tag with an argument, extends and
	 * implements, a static initialized field with a trailing comment, a getter with a nested if,
	 * and a function with a default parameter; several tests compare against its exact text.
	 */
	private static final String SOURCE = "package a.b {\n"
			+ "\timport x.Y;\n"
			+ "\t/** Doc. */\n"
			+ "\t[Bindable(event=\"c\")]\n"
			+ "\tpublic class C extends Base implements I {\n"
			+ "\t\tprivate static var f:int = 1 + 2; // note\n"
			+ "\t\tpublic function get g():String { if (f) { return \"x\"; } }\n"
			+ "\t\tfunction h(p:int = 3):void {}\n"
			+ "\t}\n"
			+ "}\n";

	/**
	 * Each call uses a new StreamWriter and reads the whole source from a StringReader.
	 */
	private static SourceNode parse(String source) {
		return new StreamWriter().parseFile(new StringReader(source));
	}

	/**
	 * Wraps a bare identifier node as an Operand for use as an expression argument.
	 */
	private static Operand name(String text) {
		return NodeFactory.create(NodeBuilder.createName(text));
	}

	/**
	 * Prints the element's underlying node tree, so edits made through any wrapper on those nodes
	 * show up.
	 */
	private static String print(Element2 element) throws Exception {
		StringWriter out = new StringWriter();
		new TokenPrinter(out).writeTree(element.getNode());
		return out.toString();
	}

	@Test
	void readsAndPrintsUnchangedFile() throws Exception {
		SourceNode unit = parse(SOURCE);
		DetailBlock type = unit.getRange();
		// One string joins package name, imports, type name, method count, first method name,
		// visibility, doc comment and the found tag's name; the count 2 is g and h, field f not
		// being a method.
		assertEquals("a.b [x.Y] C 2 g PUBLIC /** Doc. */ Bindable", unit.getText() + " " + unit.getMeta().getItems()
				+ " " + type.getName() + " " + type.getMethods().size() + " " + ((HolderNode) type.getMethods().get(0)).getElementName()
				+ " " + type.getStyle() + " " + type.getAttribute() + " " + type.findNode("Bindable").getName());
		// Printing the untouched unit must reproduce SOURCE exactly, tabs and trailing comment
		// included.
		assertEquals(SOURCE, print(unit));
	}

	@Test
	void printsEdits() throws Exception {
		SourceNode unit = parse(SOURCE);
		DetailBlock type = unit.getRange();
		unit.setText("z");
		type.setName("D");
		type.setStyle(VisibilityConstants.INTERNAL);
		type.setDocumentation("/** New. */");
		type.findNode("Bindable").setName("Event");
		// Per the expected print, removeNode("Foo") leaves a [Foo] tag right after the renamed
		// tag.
		type.removeNode("Foo");
		type.findChildByName("h").setName("k");
		// Removing g leaves its indent behind, seen as the tab-only line after the field.
		type.removeChildByName("g");
		// A null first argument puts the parsed function right after the class's opening brace,
		// with no line break added.
		type.insertNode(null, new ElementImpl(new StreamWriter().parseTree(new StringReader("function n():void {}"))));
		assertEquals("package z {\n\timport x.Y;\n\t/** New. */\n\t[Event(event=\"c\")][Foo]\n"
				+ "\tinternal class D extends Base implements I {function n():void {}\n"
				+ "\t\tprivate static var f:int = 1 + 2; // note\n\t\t\n"
				+ "\t\tfunction k(p:int = 3):void {}\n\t}\n}\n", print(unit));
		SourceNode first = parse("class E {}");
		first.getRange().setDocumentation("/** E. */");
		// A type with no package gets the new doc comment on its own line before class.
		assertEquals("/** E. */\nclass E {}", print(first));
	}

	@Test
	void readsAndEditsFields() throws Exception {
		SourceNode unit = parse(SOURCE);
		ModuleScope type = (ModuleScope) unit.getRange();
		NameProperty field = (NameProperty) type.findSymbol("f");
		// Expected: one symbol f, kind int, flag false for a plain var, and a parent printing as
		// PLUS 1+2 for the initializer.
		assertEquals("1 f int false PLUS 1+2", type.getSymbols().size() + " " + field.getName() + " " + field.getKind() + " "
				+ field.isFlag() + " " + field.getParent());
		field.setName2("e");
		field.setKind("Number");
		field.setName("5");
		// Together these give private static const e:Number = 5: setName2 renames, setKind sets
		// the type, setName replaces the initializer, and setFlag(true) turns var into const.
		field.setFlag(true);
		type.declareSymbol("n", VisibilityConstants.PUBLIC, "String");
		type.declareSymbol("m", VisibilityConstants.DEFAULT, null);
		type.removeSymbol("n");
		// The members end with a tab-only line and var m;, default visibility adding no keyword
		// and a null type no annotation.
		assertTrue(print(unit).contains("{\n\t\tprivate static const e:Number = 5; // note\n"
				+ "\t\tpublic function get g():String { if (f) { return \"x\"; } }\n"
				+ "\t\tfunction h(p:int = 3):void {}\n\t\t\n\t\tvar m;\n\t}"));
	}

	@Test
	void editsSuperclassAndInterfaces() throws Exception {
		SourceNode unit = parse(SOURCE);
		ModuleScope type = (ModuleScope) unit.getRange();
		type.setLabel("Other");
		type.addImport("J");
		// setLabel sets the superclass, while addImport and removeImport edit the implements list,
		// as the printed class line shows.
		type.removeImport("I");
		assertTrue(print(unit).contains("public class C extends Other implements J {"));
		// A null label drops the extends clause entirely.
		type.setLabel(null);
		type.removeImport("J");
		type.addImport("K");
		assertEquals("null [K]", type.getLabel() + " " + type.getImports());
		assertTrue(print(unit).contains("public class C implements K {"));
	}

	@Test
	void removesImportAndReadsPackagelessUnit() throws Exception {
		SourceNode unit = parse(SOURCE);
		// The result is ignored; the expected print shows the x.Y import line gone with its indent
		// left behind.
		unit.getMeta().hasKey("x.Y");
		assertTrue(print(unit).startsWith("package a.b {\n\t\n\t/** Doc. */\n"));
		// Without a package block getText is null, and the import and interface sit at top level.
		SourceNode plain = parse("import q.R;\ninterface J { function m():void; }\n");
		assertEquals("null [q.R] J 1", plain.getText() + " " + plain.getMeta().getItems() + " " + plain.getRange().getName()
				+ " " + plain.getRange().getMethods().size());
		StringWriter out = new StringWriter();
		// ListCollector prints the unit to a writer and gives back the parsed text unchanged.
		new ListCollector().print(out, plain);
		assertEquals("import q.R;\ninterface J { function m():void; }\n", out.toString());
	}

	@Test
	void parsesMetadataAndReportsSyntaxError() {
		// parseDeclarations reads a run of tags; arguments such as x=1 don't affect the names.
		List<MutableNode> tags = new StreamWriter().parseDeclarations(new StringReader("[A] [B(x=1)]"));
		assertEquals("A B", tags.get(0).getName() + " " + tags.get(1).getName());
		// An unnamed class inside an unclosed package block raises SyntaxErrorException.
		assertThrows(SyntaxErrorException.class, () -> parse("package { class { }"));
	}

	@Test
	void editsArrayAndCallArguments() throws Exception {
		SourceNode unit = parse("class C {\n\tvar a = [1, 2, 3];\n\tvar b = f(x, 2);\n}\n");
		ModuleScope type = (ModuleScope) unit.getRange();
		ExprList list = (ExprList) ((NameProperty) type.findSymbol("a")).getParent();
		// Per the expected print, each getItem(1) takes out the item at index 1, so [1, 2, 3]
		// becomes [1] before addItem appends 9.
		list.getItem(1);
		list.getItem(1);
		list.addItem(NodeFactory.create(NodeBuilder.createToken(170, "9")));
		ListCall call = (ListCall) ((NameProperty) type.findSymbol("b")).getParent();
		List args = call.getChildren();
		// The reordered, extended list swaps x and 2 and appends y; List stays raw because the
		// element type is not needed here.
		call.setChildren(Arrays.asList(args.get(1), args.get(0), NodeFactory.create(NodeBuilder.createName("y"))));
		assertEquals("class C {\n\tvar a = [1, 9];\n\tvar b = f(2, x, y);\n}\n", print(unit));
		// getNode2 gives the callee f, and getItems index 1 is the appended 9.
		assertEquals("IDENT f NUMBER 9", ((ListNode) call).getNode2() + " " + list.getItems().get(1));
	}

	@Test
	void readsAndEditsLiterals() throws Exception {
		SourceNode unit = parse("class C {\n\tvar t = true;\n\tvar s = \"x\";\n\tvar u = undefined;\n}\n");
		ModuleScope type = (ModuleScope) unit.getRange();
		BoolLiteral flag = (BoolLiteral) ((NameProperty) type.findSymbol("t")).getParent();
		// Toggling true gives false; the string and undefined initializers come back as
		// StringLiteral and DefaultValue.
		flag.setEnabled(!flag.isEnabled());
		assertTrue(type.findSymbol("s").getParent() instanceof StringLiteral);
		assertTrue(type.findSymbol("u").getParent() instanceof DefaultValue);
		assertEquals("class C {\n\tvar t = false;\n\tvar s = \"x\";\n\tvar u = undefined;\n}\n", print(unit));
	}

	@Test
	void walksUnitAndEditsMembers() throws Exception {
		StringBuilder visits = new StringBuilder();
		SourceNode unit = parse(SOURCE);
		// EmptyVisitor lets only the three overridden hooks record visits; the order below is
		// package, class, methods g and h, then field f, with h's missing visibility keyword
		// reported as INTERNAL.
		new AstWalker(new EmptyVisitor() {
			public void visitClass(SourceNode node) {
				visits.append(node.getText());
			}

			public void visitBlock(DetailBlock block) {
				visits.append(" " + block.getName());
			}

			public void visitHook(HookNode hook) {
				visits.append(" " + hook.getAlias() + ":" + hook.getKind() + ":" + hook.getLabel() + ":" + hook.isFlag());
			}
		}).visit(unit);
		assertEquals("a.b C g:String:PUBLIC:false h:void:INTERNAL:false f:int:PRIVATE:false", visits.toString());
		HookNode method = (HookNode) unit.getRange().findChildByName("h");
		// setFlag adds static, setLabel the visibility, setKind the return type, and setTitle a
		// doc comment on its own indented line above.
		method.setFlag(true);
		method.setLabel(VisibilityConstants.PRIVATE);
		method.setKind("int");
		method.setTitle("/** H. */");
		assertTrue(print(unit).contains("\t\t/** H. */\n\t\tprivate static function h(p:int = 3):int {}\n"));
	}

	@Test
	void readsAndEditsUnaryExpression() throws Exception {
		SourceNode unit = parse("class C {\n\tvar n = !x;\n}\n");
		UnaryNode not = (UnaryNode) ((ModuleScope) unit.getRange()).findSymbol("n").getParent();
		// After the operand swap the key and the new value read back; the UnaryNodeImpl built from
		// a + token rejects getKey with IllegalArgumentException.
		not.setValue(NodeFactory.create(NodeBuilder.createName("y")));
		assertEquals("TOKEN_33 IDENT y", not.getKey() + " " + not.getValue());
		assertEquals("class C {\n\tvar n = !y;\n}\n", print(unit));
		assertThrows(IllegalArgumentException.class, () -> new UnaryNodeImpl(NodeBuilder.createToken(151, "+")).getKey());
	}

	@Test
	void readsAndEditsFieldAccessIndexAndNew() throws Exception {
		SourceNode unit = parse("class C {\n\tvar a = x.y;\n\tvar b = new F(1);\n\tvar c = d[1];\n}\n");
		ModuleScope type = (ModuleScope) unit.getRange();
		FieldAccess field = (FieldAccess) type.findSymbol("a").getParent();
		// setText renames the accessed member, turning x.y into x.z.
		field.setText("z");
		FunctionCall call = (FunctionCall) type.findSymbol("b").getParent();
		// The new expression's children are its arguments; keeping 1 and adding e gives new F(1,
		// e).
		call.setChildren(Arrays.asList(call.getChildren().get(0), NodeFactory.create(NodeBuilder.createName("e"))));
		Conditional index = (Conditional) type.findSymbol("c").getParent();
		// setRight replaces the expression inside the brackets; getLeft is the indexed expression
		// d.
		index.setRight(NodeFactory.create(NodeBuilder.createToken(170, "2")));
		assertEquals("IDENT x IDENT d", field.getExpr() + " " + index.getLeft());
		assertEquals("class C {\n\tvar a = x.z;\n\tvar b = new F(1, e);\n\tvar c = d[2];\n}\n", print(unit));
	}

	@Test
	void buildsBinaryAndFieldAccessExpressions() throws Exception {
		// The built tree is a + b.c, a binary node with a field access as its right operand.
		BinaryOp sum = NodeFactory.createBinaryOp(DiagramModel.add(), NodeFactory.create(NodeBuilder.createName("a")),
				NodeFactory.create(NodeFactory.createFieldAccess(NodeBuilder.createName("b"), NodeBuilder.createName("c"))));
		assertEquals("a + b.c IDENT a", print(sum) + " " + sum.getLeft());
		// Passing sum's left operand, already part of sum, as both operands is rejected.
		assertThrows(IllegalArgumentException.class, () -> NodeFactory.createBinaryOp(DiagramModel.add(), (Operand) sum.getLeft(), (Operand) sum.getLeft()));
	}

	@Test
	void createsUnitOfQualifiedName() {
		// The last segment becomes the type name and the rest the package: p.q.R gives p.q and R.
		SourceNode unit = NodeFactory.resolveAlias("p.q.R");
		assertEquals("p.q R", unit.getText() + " " + unit.getRange().getName());
	}

	@Test
	void editsSuperInterfaces() throws Exception {
		SourceNode unit = parse("package {\n\tinterface I extends A, B {\n\t}\n}\n");
		RefNode2 type = (RefNode2) unit.getRange();
		// rename swaps A for p.C; per the printed result setSuffix removes a name and setPrefix
		// appends one, so A, B becomes p.C, D.
		type.rename("A", "p.C");
		type.setSuffix("B");
		type.setPrefix("D");
		assertEquals("[p.C, D]", type.getNames().toString());
		assertTrue(print(unit).contains("interface I extends p.C, D {"));
		// Removing both names and adding E leaves extends E.
		type.setSuffix("p.C");
		type.setSuffix("D");
		type.setPrefix("E");
		assertTrue(print(unit).contains("interface I extends E {"));
	}

	@Test
	void readsAndAddsStatements() throws Exception {
		SourceNode unit = parse("class C {\n\tfunction m() {\n\t\tif (a) { b(); } else { c(); }\n\t\twhile (d) {}\n\t\tx();\n\t}\n}\n");
		// NodeUtil.findChild picks the method's child of node type 20, which TreeBuilder wraps as
		// the statement block.
		RootNode body = new TreeBuilder(NodeUtil.findChild(((Element2) unit.getRange().getMethods().get(0)).getNode(), 20));
		Declaration ifStatement = (Declaration) body.getChildren().get(0);
		NamedValueNode loop = (NamedValueNode) body.getChildren().get(1);
		// 2 counts only the if and the while, not x(); the if's condition is a, its target is a
		// block, and the loop's body is a block.
		assertEquals("2 a true true true", body.getChildren().size() + " " + ifStatement.getText() + " "
				+ (ifStatement.getTarget() instanceof RootNode) + " " + body.isComplete() + " " + (loop.getRef() instanceof RootNode));
		// newNumber adds a do-while on e, literalOf a while on f, newOperator var g:int and
		// newInvocation a for-in of h over i; the print shows each after the while, with no
		// separators, before x().
		NamedElement3 doLoop = body.newNumber("e");
		body.literalOf(NodeFactory.create(NodeBuilder.createName("f")));
		FlaggedNode variable = body.newOperator("g:int");
		NamedTypeElement loop2 = body.newInvocation(NodeFactory.create(NodeBuilder.createName("h")), NodeFactory.create(NodeBuilder.createName("i")));
		// Six children: the two counted before and the four additions; the variable's title is g
		// and its description :int.
		assertEquals("6 g :int h i", body.getChildren().size() + " " + variable.getTitle() + " " + variable.getDescription() + " "
				+ loop2.getLabel() + " " + loop2.getName());
		assertEquals("class C {\n\tfunction m() {\n\t\tif (a) { b(); } else { c(); }\n\t\twhile (d) {}do {} while (e);"
				+ "while (f) {}var g:int;for (h in i) {}\n\t\tx();\n\t}\n}\n", print(unit));
		// Setting values on the existing while and the new do-while rewrites their conditions.
		loop.setValue("z");
		doLoop.setName("y");
		assertEquals("z y", loop.getValue() + " " + doLoop.getName());
		assertTrue(print(unit).contains("while (z) {}do {} while (y);"));
	}

	@Test
	void readsAndEditsPartsOfStatements() throws Exception {
		SourceNode unit = parse("class C {\n\tfunction m() {\n\t\tif (a) { b(); } else { c(); }\n\t}\n}\n");
		RootNode body = new TreeBuilder(NodeUtil.findChild(((Element2) unit.getRange().getMethods().get(0)).getNode(), 20));
		Declaration ifStatement = (Declaration) body.getChildren().get(0);
		// getLeft and getRight give the then and else blocks.
		assertEquals("{ b(); } { c(); }", print(ifStatement.getLeft()) + " " + print(ifStatement.getRight()));
		ifStatement.setText("z");
		assertEquals("z", ifStatement.getText());
		// Replacing the target with an empty node tree empties the else block.
		ifStatement.setTarget(new TreeBuilder(NodeMaker.createNode()));
		assertEquals("{ b(); } {}", print(ifStatement.getLeft()) + " " + print(ifStatement.getTarget()));
		// newCall adds a for-in; setLabel and setName change its variable and collection.
		NamedTypeElement forIn = body.newCall("h", "i");
		forIn.setLabel("j");
		forIn.setName("k");
		// TypedNode rewraps the do-while's node so its condition can be read and set as a value.
		ValueNode doLoop = new TypedNode(((Element2) body.newNumber("e")).getNode());
		doLoop.setValue("y");
		assertEquals("j k y IDENT y", forIn.getLabel() + " " + forIn.getName() + " " + doLoop.getValue() + " " + doLoop.getExpr());
		assertTrue(print(unit).contains("if (z) { b(); } else {}for (j in k) {}do {} while (y);"));
	}

	@Test
	void readsAndBuildsTernary() throws Exception {
		SourceNode unit = parse("class C {\n\tvar t = a ? b : c;\n}\n");
		assertTrue(((ModuleScope) unit.getRange()).findSymbol("t").getParent() instanceof TernaryOp);
		// createTernary takes raw nodes, and NodeFactory.create wraps the result before printing.
		AstNode built = NodeFactory.createTernary(NodeBuilder.createName("x"), NodeBuilder.createName("y"), NodeBuilder.createName("z"));
		assertEquals("x ? y : z", print(NodeFactory.create(built)));
	}

	@Test
	void readsAndAddsMetadataAttributes() throws Exception {
		TreeItem tag = (TreeItem) new StreamWriter().parseDeclarations(new StringReader("[B(x=1, y=\"s\")]")).get(0);
		// setAttribute adds a third pair after the two parsed ones, giving three children.
		tag.setAttribute("z", "t");
		assertEquals("1 s t 3", tag.getAttribute("x") + " " + tag.getAttribute("y") + " " + tag.getAttribute("z") + " "
				+ tag.getChildren().size());
		// the "=" of a new pair is an emptied string
		assertEquals("[B(x=1, y=\"s\", z\"t\")]", print(tag));
	}

	@Test
	void readsAndAddsObjectFields() throws Exception {
		SourceNode unit = parse("class C {\n\tvar o = {a: 1};\n}\n");
		SymbolTable2 object = (SymbolTable2) ((ModuleScope) unit.getRange()).findSymbol("o").getParent();
		// lookup with a name and value adds the entry b: 2 after a, printed after a comma on a new
		// indented line.
		object.lookup("b", NodeFactory.create(NodeBuilder.createToken(170, "2")));
		Named added = (Named) object.getEntries().get(1);
		assertEquals("a b NUMBER 2", ((Named) object.getEntries().get(0)).getName() + " " + added.getName() + " " + added.getOwner());
		assertEquals("class C {\n\tvar o = {a: 1,\n\t\tb: 2};\n}\n", print(unit));
	}

	@Test
	void editsParametersAndReturnType() throws Exception {
		SourceNode unit = parse("class C {\n\tfunction h(p:int = 3):void { if (p) {} }\n\tvar n = function() {};\n}\n");
		NodeFacade h = new NodeFacade(((Element2) unit.getRange().getMethods().get(0)).getNode());
		NodeFacade n = (NodeFacade) ((ModuleScope) unit.getRange()).findSymbol("n").getParent();
		Options p = h.findNodeByKey("p");
		// p's name, type and default, then h's return type; listEntries counts the one parameter.
		assertEquals("p int 3 void 1 true", p.getValue1() + " " + p.getValue2() + " " + p.getValue4() + " " + h.getLabel() + " "
				+ h.listEntries().size() + " " + h.isReady());
		// A null type drops :int from p and the default becomes 4; both h and the anonymous
		// function n get return type int, n gaining one where it had none.
		p.setValue2(null);
		p.setValue4("4");
		h.setLabel("int");
		n.setLabel("int");
		assertEquals("class C {\n\tfunction h(p = 4):int { if (p) {} }\n\tvar n = function():int {};\n}\n", print(unit));
	}

	@Test
	void writesEditedUnitsOfProject(@TempDir File dir) throws Exception {
		// newQuery binds a project to the temporary folder; createTarget makes a unit for p.q.R,
		// its package text is set to s, and writeAll writes it out.
		SymbolTable project = new ExprFactory().newQuery(dir.getPath());
		project.createTarget("p.q.R").setText("s");
		project.writeAll();
		// the joiner of package and type name and the file extension are emptied strings
		assertEquals("package s {\n\tpublic class R {\n\t}\n}\n", Files.readString(new File(dir, "sR").toPath()));
	}

	@Test
	void buildsFactoryExpressions() throws Exception {
		ExprFactory factory = new ExprFactory();
		MathOp max = factory.maximum(name("a"), name("b"));
		// getThird returns b here.
		assertEquals("Math.max(a, b) IDENT b", print(max) + " " + max.getThird());
		assertEquals("a || b.length", print(factory.buildCoalesce(name("a"), factory.buildLength(name("b")))));
		assertEquals("new Date() x.y", print(factory.newDateNode()) + " " + print(factory.newSymbol("x.y")));
		// the slashes around the pattern are emptied strings
		assertEquals("asg", print(factory.newFormattedNode("a", 5)));
		// unaryIdentity prefixes a plus sign to its operand.
		assertEquals("+a", print(factory.unaryIdentity(name("a"))));
	}

	@Test
	void startsMovedNodeAtItsDocComment() throws Exception {
		SourceNode unit = parse(SOURCE);
		AstNode type = unit.getRange().getNode();
		TreeTransformer transformer = new TreeTransformer() {
			public void appendToken(AstNode node, LinkedToken token) {
			}

			public void insertChild(AstNode node, int i, AstNode child) {
			}

			public void insertToken(AstNode node, int i, LinkedToken token) {
			}

			public void replaceChildRange(AstNode node, int i, AstNode first, AstNode last) {
			}

			public void replaceNode(AstNode node, AstNode other) {
			}

			public void setChild(AstNode node, int i, AstNode child) {
			}
		};
		// Every edit method is a no-op, since only getStartToken is used; it starts the type at
		// its doc comment rather than at the tag or the class keyword.
		LinkedToken doc = transformer.getStartToken(type);
		// The type's indent is a single tab.
		assertEquals("/** Doc. */ \t", doc.getText() + " " + NodeUtil.indentOf(type));
		// A new indent token after the doc comment adds a tab-only line before [Bindable.
		NodeUtil.newIndentToken(doc, "\t");
		assertTrue(print(unit).contains("\t/** Doc. */\n\t\n\t[Bindable"));
	}

	@Test
	void parsesE4xLiteral() throws Exception {
		// parseStream reads one XML literal with attributes, text, a child element, braced
		// expressions and a comment, and stops after its closing tag.
		RuleParser parser = SourceParser.parseStream(new StringReader("<a b='1' c={x}>t<d/>{y}<!--c--></a> z"));
		AstNode root = NodeBuilder.build(parser.getRoot());
		assertEquals("212 7 '1' d", root.getType() + " " + root.getChildCount() + " " + root.getChild(1).getChild(1).getText()
				+ " " + root.getChild(4).getChild(0).getText());
		// Text after the literal, leading space included, is kept as the remainder.
		assertEquals(" z", parser.getRemainder());
		// A closing tag b that does not match a is rejected with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> SourceParser.parseStream(new StringReader("<a>t</b>")));
	}

	@Test
	void rewritesNestedLiteralAndGoesBackToMainLexer() throws Exception {
		ANTLRStringStream chars = new ANTLRStringStream("x = <a>t</a>;");
		ParserTables lexer = new ParserTables(chars);
		TokenParser tokens = new TokenParser(new TokenStreamAdapter(lexer));
		// Tokens are skipped until the lookahead has type 144; that token is taken as the opening
		// token handed to rewriteTree.
		while (tokens.LA(1) != 144) {
			tokens.consume();
		}
		LinkedToken open = (LinkedToken) tokens.LT(1);
		tokens.consume();
		// rewriteTree parses the literal from the opening token with the same lexer, character
		// stream and token stream.
		AstNode literal = SourceParser.rewriteTree(open, lexer, chars, tokens);
		assertEquals("212 7 a 218", literal.getType() + " " + open.getType() + " " + literal.getChild(0).getText()
				+ " " + ((LinkedToken) tokens.LT(-1)).getPrev().getPrev().getType());
		assertEquals(65, tokens.LA(1));
		// The literal's tree starts at the opening token, and the main stream goes on after the
		// literal.
		assertEquals(open, literal.firstToken());
	}

	@Test
	void readsAndPrintsXmlLiteralField() throws Exception {
		String source = "package p {\n\tpublic class C {\n\t\tprivate var menu:XML = <menu id=\"m\"><item label=\"Open\"/>{x}</menu>;\n"
				+ "\t\tpublic function f():void { var b:XML = <b>{menu}</b>; }\n\t}\n}\n";
		SourceNode unit = parse(source);
		ModuleScope type = (ModuleScope) unit.getRange();
		NameProperty field = (NameProperty) type.findSymbol("menu");
		assertEquals("menu XML f", field.getName() + " " + field.getKind() + " " + ((HolderNode) type.getMethods().get(0)).getElementName());
		// Both the field and the method body hold XML literals with braced expressions, and
		// printing still reproduces the source exactly.
		assertEquals(source, print(unit));
	}

	@Test
	void predictsE4xNodeWithCopiedDecisionTable() throws Exception {
		// CharLexer reads a self-closing element, text, then an element holding text and a CDATA
		// section.
		QueryParser parser = new QueryParser(new TokenParser(new TokenStreamAdapter(new CharLexer(new ANTLRStringStream(
				"<a b='1'/>t<c>u<![CDATA[<v>]]></c>")))));
		parser.setTreeAdaptor(new Handler());
		// predict on the parser's token stream returns alternative 1.
		assertEquals(1, new DecisionTable(parser, parser).predict(parser.getTokenStream()));
		AstNode list = (AstNode) parser.nodes().getTree();
		// The CDATA section is kept as one child with its raw text.
		assertEquals("215 212 214 212 <![CDATA[<v>]]>", list.getType() + " " + list.getChild(0).getType() + " " + list.getChild(1).getType()
				+ " " + list.getChild(2).getType() + " " + list.getChild(2).getChild(2));
	}

	@Test
	void editsTokensOfEnclosedNodes() {
		AstNode args = new AstNode(new LinkedToken(23, null));
		LinkedToken open = new LinkedToken(84, "(");
		open.setNext(new LinkedToken(85, ")"));
		args.setFirstToken(open);
		// The hand-built node spans only an open and a close parenthesis token linked in sequence.
		args.setLastToken(open.getNext());
		TreeTransformer rule = new KindClassifier().convert(args);
		// The rule from KindClassifier appends p before the closing token, so the linked tokens
		// read (p).
		rule.appendToken(args, new LinkedToken(111, "p"));
		assertEquals("(p)", open.getText() + open.getNext().getText() + open.getNext().getNext().getText());
		// A node with no token gets a NilRule, while Provider over a Handler gives a Transformer.
		assertTrue(new KindClassifier().convert(new AstNode((org.antlr.runtime.Token) null)) instanceof NilRule);
		assertTrue(new Provider(new Handler()).convert(args) instanceof Transformer);
	}
}
