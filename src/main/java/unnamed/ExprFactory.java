/*
 * Builds expression syntax-tree nodes (literals, operators, calls, conditions, field accesses and
 * named values) and wraps each raw AstNode in a typed node object. Most builders create the raw
 * node through NodeBuilder, NodeFactory or NodeUtil. They turn Operand arguments into AstNodes
 * through toNode, often passing them to NodeFactory.prepareOperand before attaching them. A static
 * string table, filled once when the class is initialized, supplies token text and the escape
 * sequences that quote and escapeSlashes use. The only field is that static table, so builder
 * calls need no particular order.
 */
package unnamed;

import java.util.List;

import org.SourceParser;

/**
 * The annotation applies to every member of the class, including the builders that take raw List
 * arguments.
 */
@SuppressWarnings("unchecked")
public class ExprFactory {

	/**
	 * Holds 14 entries read by index. Entry 0 is the null token text, 1 is passed to
	 * prepareOperand for unary, aggregate and call operands, and 2 to 6 are the escapes in quote.
	 * Entries 7 and 8 are the true and false texts, 9 is the NEW token text, 10 and 11 are used to
	 * prepare condition operands, 12 is the undefined token text and 13 is the slash escape.
	 */
	private static final String[] strings;

	public SourceNode resolveNode(String name) {
		return NodeFactory.resolveNode(name);
	}

	public SourceNode resolveAlias(String name) {
		return NodeFactory.resolveAlias(name);
	}

	public Printer createBuffer() {
		// Each call returns a fresh ListCollector, so callers never share a buffer.
		return new ListCollector();
	}

	public Writer2 createWriter() {
		return new StreamWriter();
	}
	/**
     * Copies the given string, replacing back-slashes, double-quotes, carriage returns,
     * line feeds and tabs with entries of the string table, and appends a closing double-quote.
     */
	public static String quote(final String str) {
		// The input is walked one char at a time, so a null str throws NullPointerException at
		// str.length(). For example, a, ", b, newline gives a, strings[3], b, strings[4] and then
		// the closing quote. Chars outside the five cases are copied unchanged.
		final StringBuffer buffer = new StringBuffer("");

		for (int i = 0; i < str.length(); ++i) {
			final char c = str.charAt(i);
			switch (c) {
			case '\\':
				buffer.append(strings[5]);
				break;
			case '"':
				buffer.append(strings[3]);
				break;
			case '\r':
				buffer.append(strings[6]);
				break;
			case '\n':
				buffer.append(strings[4]);
				break;
			case '\t':
				buffer.append(strings[2]);
				break;
			default:
				buffer.append(c);
			}
		}
		// This closing quote is added even when str is empty, so an empty input returns just one
		// double-quote character.
		buffer.append('"');
		return buffer.toString();
	}

	public RootNode newRootNode() {
		// The raw root node comes from NodeFactory and is wrapped by TreeBuilder, which is
		// returned as a RootNode.
		final AstNode rawNode = NodeFactory.createRootNode();
		final RootNode node = new TreeBuilder(rawNode);
		return node;
	}

	public SymbolTable newQuery(final String namespace) {
		// The writer is handed this factory and gets the namespace as its output directory before
		// it is returned as a SymbolTable.
		final SourceWriter builder = new SourceWriter(this);
		builder.setOutputDir(namespace);
		return builder;
	}

	public StringLiteral newStringLiteral(final String str) {
		// The token text is the quoted form of str, not str itself, so special chars reach the
		// tree already escaped.
		final AstNode newNode = NodeBuilder.createToken(SourceParser.STRING, ExprFactory.quote(str));
		final StringLiteral strLit = new StringLiteralImpl(newNode);
		return strLit;
	}

	public IntLiteral newIntLiteral(final int i) {
		// The token text is the decimal form of i, so -42 becomes "-42" under the NUMBER kind.
		final AstNode literal = NodeBuilder.createToken(SourceParser.NUMBER, String.valueOf(i));
		final IntLiteral intLit = new IntLiteralImpl(literal);
		return intLit;
	}

	public TimedNode newLongLiteral(final long l) {
		// This uses the same NUMBER kind as newIntLiteral, so int and long literals differ only in
		// their wrapper class, here LongValue.
		final AstNode literal = NodeBuilder.createToken(SourceParser.NUMBER, String.valueOf(l));
		final TimedNode longLit = new LongValue(literal);
		return longLit;
	}

	public NullNode newEmptyLiteral() {
		// Builds the NULL token directly from strings[0], whereas newNullNode gets its node from
		// NodeFactory.createNull. Both return a NullNodeImpl.
		final AstNode newNode = NodeBuilder.createToken(SourceParser.NULL, strings[0]);
		final NullNode expr = new NullNodeImpl(newNode);
		return expr;
	}

	public BoolLiteral newBoolLiteral(final boolean bool) {
		AstNode node;
		// The flag picks both the token kind and its text together: true gives TRUE with
		// strings[7], false gives FALSE with strings[8].
		if (bool) {
			final int kind = SourceParser.TRUE;
			final String value = strings[7];
			node = NodeBuilder.createToken(kind, value);
		} else {
			final int kind = SourceParser.FALSE;
			final String value = strings[8];
			node = NodeBuilder.createToken(kind, value);
		}
		final BoolLiteral expr = new BoolLiteralImpl(node);
		return expr;
	}

	public DefaultValue newDefaultValue() {
		// Uses the UNDEFINED token kind with text from strings[12].
		final AstNode newNode = NodeBuilder.createToken(SourceParser.UNDEFINED, strings[12]);
		final DefaultValue expr = new DefaultValueImpl(newNode);
		return expr;
	}

	/**
	 * Each binary builder passes a token type from DiagramModel and both operands unchanged to
	 * NodeFactory.createBinaryOp, which does all node building. The methods differ only in the
	 * type passed.
	 */
	public BinaryOp subtract(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.subtract(), left, right);
	}
	public BinaryOp add(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.add(), left, right);
	}
	public BinaryOp multiply(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.multiply(), left, right);
	}
	public BinaryOp divide(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.divide(), left, right);
	}
	public BinaryOp modulo(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.modulo(), left, right);
	}


	public BinaryOp lessThan(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.lessThan(), left, right);
	}
	public BinaryOp greaterThan(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.greaterThan(), left, right);
	}
	public BinaryOp lessOrEqual(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.lessOrEqual(), left, right);
	}
	public BinaryOp greaterOrEqual(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.greaterOrEqual(), left, right);
	}
	public BinaryOp equal(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.equal(), left, right);
	}
	public BinaryOp notEqual(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.notEqual(), left, right);
	}

	public BinaryOp logicalAnd(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.logicalAnd(), left, right);
	}
	public BinaryOp logicalOr(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.logicalOr(), left, right);
	}

	public BinaryOp bitAnd(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.bitAnd(), left, right);
	}
	public BinaryOp bitOr(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.bitOr(), left, right);
	}
	public BinaryOp bitXor(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.bitXor(), left, right);
	}

	public BinaryOp shiftLeft(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.shiftLeft(), left, right);
	}
	public BinaryOp shiftRight(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.shiftRight(), left, right);
	}

	public BinaryOp compare(final Operand left, final Operand right) {
		return NodeFactory.createBinaryOp(DiagramModel.compare(), left, right);
	}

	public Operand compileQuery(final String expression) {
		// Parses the expression text into a tree before wrapping it.
		final AstNode tree = NodeUtil.parseExpression(expression);
		// Clearing the parent makes the parsed tree stand as a root before NodeFactory.create
		// wraps it as an Operand.
		tree.setParent((AstNode) null);
		return NodeFactory.create(tree);
	}

	/**
	 * Shared by the unary builders. It creates a node of the given type, converts and prepares the
	 * operand with strings[1], and appends it as the only operand. The result is wrapped in
	 * UnaryNodeImpl.
	 */
	private UnaryNode buildUnary(final TokenType kind, final Operand operand) {
		final AstNode newNode = NodeBuilder.fromType(kind);
		final AstNode op = toNode(operand);
		// Preparation runs before the operand is attached, so the appended node is already
		// prepared.
		NodeFactory.prepareOperand(strings[1],op);
		newNode.append(op);
		final UnaryNode expr = new UnaryNodeImpl(newNode);
		return expr;
	}

	public UnaryNode unaryNegate(final Operand operand) {
		return buildUnary(DiagramModel.negate(), operand);
	}

	public UnaryNode unaryNot(final Operand operand) {
		return buildUnary(DiagramModel.not(), operand);
	}

	public UnaryNode unaryIdentity(final Operand operand) {
		return buildUnary(DiagramModel.add(), operand);
	}

	public UnaryNode unaryBitNot(final Operand operand) {
		return buildUnary(DiagramModel.compare(), operand);
	}

	public UnaryNode unaryAbs(final Operand operand) {
		return buildUnary(DiagramModel.abs(), operand);
	}

	/**
	 * Like buildUnary, but it uses addChild rather than append and also copies the operand's value
	 * onto the new node. It then sets the operand token's type to kind.type.
	 */
	private AggregateNode buildAggregate(final TokenType kind, final Operand operand) {
		final AstNode newNode = NodeBuilder.fromType(kind);
		final AstNode op = toNode(operand);
		NodeFactory.prepareOperand(strings[1],op);
		newNode.addChild(op);
		// The value is copied before the operand's token type is changed on the next line, so the
		// copy is taken before the retype.
		newNode.setValue(op.getValue());
		op.getToken().setType(kind.type);
		final AggregateNode expr = new AggregateNodeImpl(newNode);
		return expr;
	}

	/**
	 * The aggregate builders differ only in the DiagramModel token type they pass to
	 * buildAggregate.
	 */
	public AggregateNode aggregateMax(final Operand operand) {
		return buildAggregate(DiagramModel.aggregateMax(), operand);
	}
	public AggregateNode aggregateMin(final Operand operand) {
		return buildAggregate(DiagramModel.aggregateMin(), operand);
	}

	/**
	 * Builds the call under a NEW token with text strings[9]. The children are added in order: the
	 * call token, the prepared call-site node, then an ARGS group delimited by LPAREN and RPAREN
	 * with empty text.
	 */
	public FunctionCall buildFunctionCall(final Operand callSite, final List argsToAdd) {
		final AstNode newNode = NodeBuilder.createToken(SourceParser.NEW, strings[9]);
		newNode.appendToken(DiagramModel.call());
		final AstNode op = toNode(callSite);
		NodeFactory.prepareOperand(strings[1],op);
		newNode.append(op);
		// The ARGS group starts empty. The arguments are attached only afterwards through
		// setChildren on the wrapper.
		final AstNode argsNode = NodeBuilder.createGroup(SourceParser.ARGS, SourceParser.LPAREN, "", SourceParser.RPAREN, "");
		newNode.append(argsNode);
		final Type173Operand expr = new Type173Operand(newNode);
		// Arguments are added after the node tree is complete, so the ARGS group already exists
		// when they are set.
		expr.setChildren(argsToAdd);
		return expr;
	}

	public ListCall buildListCall(final Operand callSite, final List argsToAdd) {
		// Follows the same layout as buildFunctionCall, but it starts from a plain CALL node with
		// no NEW token or call token, and wraps the result in ListCallImpl.
		final AstNode newNode = NodeBuilder.createNode(SourceParser.CALL);
		final AstNode op = toNode(callSite);
		NodeFactory.prepareOperand(strings[1],op);
		newNode.append(op);
		final AstNode argsNode = NodeBuilder.createGroup(SourceParser.ARGS, SourceParser.LPAREN, "", SourceParser.RPAREN, "");
		newNode.append(argsNode);
		final ListCallImpl expr = new ListCallImpl(newNode);
		expr.setChildren(argsToAdd);
		return expr;
	}

	public Conditional buildCondition(final Operand test, final Operand operand) {
		// Builds an INDEX node whose children run in this order: prepared test, separator token,
		// prepared operand, end token. The test is prepared with strings[11] and the operand with
		// strings[10].
		final AstNode newNode = NodeBuilder.createNode(SourceParser.INDEX);
		final AstNode op = toNode(test);
		NodeFactory.prepareOperand(strings[11],op);
		newNode.append(op);
		newNode.appendToken(DiagramModel.conditionSeparator());
		final AstNode op2 = toNode(operand);
		NodeFactory.prepareOperand(strings[10],op2);
		newNode.append(op2);
		newNode.appendToken(DiagramModel.conditionEnd());
		final Conditional expr = new ExprPairNode(newNode);
		return expr;
	}

	/**
	 * Each MathOp builder hands a DiagramModel token type and both operands to
	 * NodeFactory.createMathOp, which builds the node.
	 */
	public MathOp power(final Operand left, final Operand right) {
		return NodeFactory.createMathOp(DiagramModel.power(), left, right);
	}
	public MathOp minimum(final Operand left, final Operand right) {
		return NodeFactory.createMathOp(DiagramModel.minimum(), left, right);
	}
	public MathOp maximum(final Operand left, final Operand right) {
		return NodeFactory.createMathOp(DiagramModel.maximum(), left, right);
	}
	public MathOp atan2(final Operand left, final Operand right) {
		return NodeFactory.createMathOp(DiagramModel.atan2(), left, right);
	}
	public MathOp hypot(final Operand left, final Operand right) {
		return NodeFactory.createMathOp(DiagramModel.hypot(), left, right);
	}
	public MathOp remainder(final Operand left, final Operand right) {
		return NodeFactory.createMathOp(DiagramModel.remainder(), left, right);
	}
	public MathOp copySign(final Operand left, final Operand right) {
		return NodeFactory.createMathOp(DiagramModel.copySign(), left, right);
	}
	public MathOp nextAfter(final Operand left, final Operand right) {
		return NodeFactory.createMathOp(DiagramModel.nextAfter(), left, right);
	}
	public MathOp fusedMultiplyAdd(final Operand left, final Operand right) {
		return NodeFactory.createMathOp(DiagramModel.fusedMultiplyAdd(), left, right);
	}
	public MathOp logBase(final Operand left, final Operand right) {
		return NodeFactory.createMathOp(DiagramModel.logBase(), left, right);
	}
	public MathOp dotProduct(final Operand left, final Operand right) {
		return NodeFactory.createMathOp(DiagramModel.dotProduct(), left, right);
	}
	public MathOp clamp(final Operand left, final Operand right) {
		return NodeFactory.createMathOp(DiagramModel.clamp(), left, right);
	}

	public FieldAccess buildFieldAccess(final Operand left, final String fieldName) {
		// Unlike the call and unary builders, the left node is not passed to prepareOperand before
		// NodeFactory.createFieldAccess joins it to the field.
		final AstNode op = toNode(left);
		// The field name becomes an IDENT token as given, without quoting or escaping.
		final AstNode rightNode = NodeBuilder.createToken(SourceParser.IDENT, fieldName);
		final AstNode child = NodeFactory.createFieldAccess(op, rightNode);
		final FieldAccess expr = new ValueNode3(child);
		return expr;
	}

	public TernaryOp buildTernary(final Operand firstOperand, final Operand secondOperand, final Operand thirdOperand) {
		// All three operands are converted first, in argument order, and joined by
		// NodeFactory.createTernary.
		final AstNode newNode = NodeFactory.createTernary(toNode(firstOperand), toNode(secondOperand), toNode(thirdOperand));
		final TernaryOpImpl op = new TernaryOpImpl(newNode);
		return op;
	}

	/**
	 * This is the single conversion point from Operand to AstNode used by every builder that takes
	 * operands.
	 */
	private static AstNode toNode(final Operand expr) {
		return NodeBuilder.fromOperand(expr);
	}

	public Timestamp newTimestamp() {
		// Timestamp, identifier and date nodes take no input. Each is produced by its NodeFactory
		// method and wrapped in a matching class.
		final AstNode newNode = NodeFactory.createTimestamp();
		final Timestamp ts = new NodeFacade(newNode);
		return ts;
	}

	public Identifier newIdentifier() {
		final AstNode newNode = NodeFactory.createIdentifier();
		final Identifier id = new IdentifierImpl(newNode);
		return id;
	}

	public DateNode newDateNode() {
		final AstNode newNode = NodeFactory.createDate();
		final DateNode dt = new DateNodeImpl(newNode);
		return dt;
	}

	public NamedAlias newNamedNode(final String label) {
		// The label goes straight to NodeUtil.createNamedNode without escaping.
		final AstNode newNode = NodeUtil.createNamedNode(label);
		final NamedAlias expr = new NamedNodeImpl(newNode);
		return expr;
	}

	/**
	 * Each low bit of LF appends one letter, always in the order s, x, g, i, whatever the bit
	 * order. For example, LF = 5 (bits 1 and 4) gives "sg" and LF = 0 gives nothing. Bits above 8
	 * are ignored.
	 */
	public TextHolder newFormattedNode(final String format, final int LF) {
		final StringBuffer buff = new StringBuffer();
		if ((LF & 1) != 0) {
			buff.append('s');
		}
		if ((LF & 2) != 0) {
			buff.append('x');
		}
		if ((LF & 4) != 0) {
			buff.append('g');
		}
		if ((LF & 8) != 0) {
			buff.append('i');
		}

		// Slashes are escaped before the flag letters are appended, so only the format text is
		// rewritten and the letters are added after it.
		final String fmt = escapeSlashes(format);
		final AstNode newNode = NodeUtil.createFormattedNode("" + fmt + "" + buff);
		final TextHolder dt = new TextNode2(newNode);
		return dt;
	}

	/**
	 * Copies format char by char, replacing each '/' with strings[13] and leaving every other char
	 * as is. A null format throws NullPointerException.
	 */
	private static String escapeSlashes(final String format) {
		final StringBuffer buff = new StringBuffer();
		for (int i = 0; i < format.length(); i++) {
			final char c = format.charAt(i);
			switch (c) {
			case '/':
				buff.append(strings[13]);
				break;
			default:
				buff.append(c);
			}
		}
		return buff.toString();
	}

	public ConcatOp buildConcat(final Operand left, final Operand right) {
		// Both operands are converted left first and joined by NodeFactory.createConcat.
		// buildCoalesce below follows the same pattern with createCoalesce.
		final AstNode newNode = NodeFactory.createConcat(toNode(left), toNode(right));
		final ConcatOp op = new ConcatOpImpl(newNode);
		return op;
	}

	public CoalesceOp buildCoalesce(final Operand left, final Operand right) {
		final AstNode newNode = NodeFactory.createCoalesce(toNode(left), toNode(right));
		final CoalesceOp op = new CoalesceOpImpl(newNode);
		return op;
	}

	public NullNode newNullNode() {
		final AstNode newNode = NodeFactory.createNull();
		final NullNode expr = new NullNodeImpl(newNode);
		return expr;
	}

	public Symbol newSymbol(final String symbolName) {
		// The symbol name is handed to NodeFactory.createSymbol, and the result is wrapped in
		// SymbolImpl.
		final AstNode newNode = NodeFactory.createSymbol(symbolName);
		final Symbol expr = new SymbolImpl(newNode);
		return expr;
	}

	public LengthOp buildLength(final Operand assignToLHS) {
		// Converts the single operand and lets NodeFactory.createLength build the node, which is
		// wrapped as a LengthOp.
		final AstNode newNode = NodeFactory.createLength(toNode(assignToLHS));
		final LengthOp length = new ExprNode2(newNode);
		return length;
	}

	public Variable newVariable(final String varName) {
		// The variable node is built from the name alone by NodeBuilder.createName, so no operand
		// conversion is involved.
		final AstNode rightNode = NodeBuilder.createName(varName);
		final Variable var = new VariableImpl(rightNode);
		return var;
	}
	// Decodes the string table.
	static {
		// Runs once at class initialization, before any builder or quote reads the table. Every
		// entry is built by the same block repeated 14 times.
		strings = new String[14];

		// Position i both picks the XOR key and indexes the output buffer. It must restart at 0
		// for each entry so the key cycle lines up with the first char.
		int i = 0;
		char[] buffer = "".toCharArray();
		for (char c: "".toCharArray()) {
			// Each char is XORed with one of five keys picked by its position modulo 5. For
			// example, positions 0 and 5 both use the first key.
			switch(i % 5) {
			case 0: c ^= 13; break;
			case 1: c ^= 119; break;
			case 2: c ^= 117; break;
			case 3: c ^= 11; break;
			default: c ^= 4;
			}
			// The buffer is made from the same source text it is filled from, so it always has
			// exactly the right length.
			buffer[i++] = c;
		}
		// Interning makes the stored entry the canonical instance for its content.
		strings[0] = new String(buffer).intern();

		// Each later block repeats the same reset, decode and store steps for the next index,
		// ending with index 13.
		i = 0;
		buffer = "".toCharArray();
		for (char c: "".toCharArray()) {
			switch(i % 5) {
			case 0: c ^= 13; break;
			case 1: c ^= 119; break;
			case 2: c ^= 117; break;
			case 3: c ^= 11; break;
			default: c ^= 4;
			}
			buffer[i++] = c;
		}
		strings[1] = new String(buffer).intern();

		i = 0;
		buffer = "".toCharArray();
		for (char c: "".toCharArray()) {
			switch(i % 5) {
			case 0: c ^= 13; break;
			case 1: c ^= 119; break;
			case 2: c ^= 117; break;
			case 3: c ^= 11; break;
			default: c ^= 4;
			}
			buffer[i++] = c;
		}
		strings[2] = new String(buffer).intern();

		i = 0;
		buffer = "".toCharArray();
		for (char c: "".toCharArray()) {
			switch(i % 5) {
			case 0: c ^= 13; break;
			case 1: c ^= 119; break;
			case 2: c ^= 117; break;
			case 3: c ^= 11; break;
			default: c ^= 4;
			}
			buffer[i++] = c;
		}
		strings[3] = new String(buffer).intern();

		i = 0;
		buffer = "".toCharArray();
		for (char c: "".toCharArray()) {
			switch(i % 5) {
			case 0: c ^= 13; break;
			case 1: c ^= 119; break;
			case 2: c ^= 117; break;
			case 3: c ^= 11; break;
			default: c ^= 4;
			}
			buffer[i++] = c;
		}
		strings[4] = new String(buffer).intern();

		i = 0;
		buffer = "".toCharArray();
		for (char c: "".toCharArray()) {
			switch(i % 5) {
			case 0: c ^= 13; break;
			case 1: c ^= 119; break;
			case 2: c ^= 117; break;
			case 3: c ^= 11; break;
			default: c ^= 4;
			}
			buffer[i++] = c;
		}
		strings[5] = new String(buffer).intern();

		i = 0;
		buffer = "".toCharArray();
		for (char c: "".toCharArray()) {
			switch(i % 5) {
			case 0: c ^= 13; break;
			case 1: c ^= 119; break;
			case 2: c ^= 117; break;
			case 3: c ^= 11; break;
			default: c ^= 4;
			}
			buffer[i++] = c;
		}
		strings[6] = new String(buffer).intern();

		i = 0;
		buffer = "".toCharArray();
		for (char c: "".toCharArray()) {
			switch(i % 5) {
			case 0: c ^= 13; break;
			case 1: c ^= 119; break;
			case 2: c ^= 117; break;
			case 3: c ^= 11; break;
			default: c ^= 4;
			}
			buffer[i++] = c;
		}
		strings[7] = new String(buffer).intern();

		i = 0;
		buffer = "".toCharArray();
		for (char c: "".toCharArray()) {
			switch(i % 5) {
			case 0: c ^= 13; break;
			case 1: c ^= 119; break;
			case 2: c ^= 117; break;
			case 3: c ^= 11; break;
			default: c ^= 4;
			}
			buffer[i++] = c;
		}
		strings[8] = new String(buffer).intern();

		i = 0;
		buffer = "".toCharArray();
		for (char c: "".toCharArray()) {
			switch(i % 5) {
			case 0: c ^= 13; break;
			case 1: c ^= 119; break;
			case 2: c ^= 117; break;
			case 3: c ^= 11; break;
			default: c ^= 4;
			}
			buffer[i++] = c;
		}
		strings[9] = new String(buffer).intern();

		i = 0;
		buffer = "".toCharArray();
		for (char c: "".toCharArray()) {
			switch(i % 5) {
			case 0: c ^= 13; break;
			case 1: c ^= 119; break;
			case 2: c ^= 117; break;
			case 3: c ^= 11; break;
			default: c ^= 4;
			}
			buffer[i++] = c;
		}
		strings[10] = new String(buffer).intern();

		i = 0;
		buffer = "".toCharArray();
		for (char c: "".toCharArray()) {
			switch(i % 5) {
			case 0: c ^= 13; break;
			case 1: c ^= 119; break;
			case 2: c ^= 117; break;
			case 3: c ^= 11; break;
			default: c ^= 4;
			}
			buffer[i++] = c;
		}
		strings[11] = new String(buffer).intern();

		i = 0;
		buffer = "".toCharArray();
		for (char c: "".toCharArray()) {
			switch(i % 5) {
			case 0: c ^= 13; break;
			case 1: c ^= 119; break;
			case 2: c ^= 117; break;
			case 3: c ^= 11; break;
			default: c ^= 4;
			}
			buffer[i++] = c;
		}
		strings[12] = new String(buffer).intern();

		i = 0;
		buffer = "".toCharArray();
		for (char c: "".toCharArray()) {
			switch(i % 5) {
			case 0: c ^= 13; break;
			case 1: c ^= 119; break;
			case 2: c ^= 117; break;
			case 3: c ^= 11; break;
			default: c ^= 4;
			}
			buffer[i++] = c;
		}
		// This is the last entry. After it every index from 0 to 13 is filled, matching the array
		// length of 14.
		strings[13] = new String(buffer).intern();
	}
}
