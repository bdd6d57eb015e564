/*
 * Turns parser tree nodes into operand wrappers and builds new expression and unit trees from
 * scratch. The create method picks a wrapper class by the node's token type, unwrapping
 * parenthesis nodes recursively and throwing for any type without a case. The builder methods
 * splice token chains together through join, which links the left child's last token through the
 * given tokens to the right child's first token, sets the new node's bounds and adds both
 * children. Units are built as source text and handed to a parser rather than assembled node by
 * node.
 */
package unnamed;

import java.io.StringReader;
import java.util.Arrays;

import org.SourceParser;
import org.antlr.runtime.tree.Tree;

/**
 * Creates the operand that wraps a tree node, chosen by the node's token type.
 */
public class NodeFactory {
    /**
     * Put in front of the exception messages, and passed to prepareOperand as the role.
     */
    private static final String prefix = "";

    /**
     * Nested parentheses unwrap one level per call, so ((a)) recurses twice before the identifier
     * case returns a VariableImpl.
     */
    public static Operand create(AstNode node) {
        switch (node.getType()) {
            case SourceParser.PAREN:
                // this node only wraps another one, so the operand is made for that one
                return create(node.getInner());
            case SourceParser.CALL:
                return new ListCallImpl(node);
            case SourceParser.T28:
                return new ValueNode3(node);
            case SourceParser.INDEX:
                return new ExprPairNode(node);

            // Every binary operator token, including the logical and relational ones and
            // instanceof, shares the BinaryNode wrapper.
            case SourceParser.T32:
            case SourceParser.IN:
            case SourceParser.LOR:
            case SourceParser.LAND:
            case SourceParser.BOR:
            case SourceParser.BXOR:
            case SourceParser.BAND:
            case SourceParser.SEQ:
            case SourceParser.SNE:
            case SourceParser.LT:
            case SourceParser.GT:
            case SourceParser.LE:
            case SourceParser.GE:
            case SourceParser.SHL:
            case SourceParser.USHR:
            case SourceParser.PLUS:
            case SourceParser.MINUS:
            case SourceParser.STAR:
            case SourceParser.DIV:
            case SourceParser.MOD:
            case SourceParser.INSTANCEOF:
                return new BinaryNode(node);

            case SourceParser.NOT:
            case SourceParser.BNOT:
            case SourceParser.T37:
            case SourceParser.T38:
            case SourceParser.T161:
                return new UnaryNodeImpl(node);

            // Increment and decrement are wrapped by AggregateNodeImpl rather than by the unary
            // wrapper used for the cases above.
            case SourceParser.INC:
            case SourceParser.DEC:
                return new AggregateNodeImpl(node);

            // Plain and compound assignment tokens all get the same operand class.
            case SourceParser.ASSIGN_USHR:
            case SourceParser.ASSIGN:
            case SourceParser.ASSIGN_PLUS:
            case SourceParser.ASSIGN_MINUS:
            case SourceParser.ASSIGN_STAR:
            case SourceParser.ASSIGN_DIV:
            case SourceParser.ASSIGN_MOD:
            case SourceParser.ASSIGN_AND:
            case SourceParser.ASSIGN_OR:
            case SourceParser.ASSIGN_XOR:
            case SourceParser.ASSIGN_SHL:
            case SourceParser.ASSIGN_SHR:
                return new Type39Operand(node);

            case SourceParser.ARRAY:
                return new ChildList(node);
            case SourceParser.OBJECT:
                return new ChildrenNode(node);
            case SourceParser.T43:
                return new Type43Operand(node);
            case SourceParser.T55:
                return new Type55Operand(node);
            case SourceParser.T56:
                return new Type56Operand(node);
            case SourceParser.T57:
                return new Type57Operand(node);
            case SourceParser.T58:
                return new Type58Operand(node);
            case SourceParser.T59:
                return new Type59Operand(node);
            case SourceParser.T60:
                return new Type60Operand(node);
            case SourceParser.STRING:
                return new StringLiteralImpl(node);
            case SourceParser.IDENT:
                return new VariableImpl(node);
            case SourceParser.T134:
                return new Type134Operand(node);
            case SourceParser.T163:
                return new Type163Operand(node);
            case SourceParser.UNDEFINED:
                return new DefaultValueImpl(node);

            case SourceParser.TRUE:
            case SourceParser.FALSE:
                return new BoolLiteralImpl(node);

            case SourceParser.NULL:
                return new NullNodeImpl(node);

            case SourceParser.T169:
            case SourceParser.T172:
                return new TextNode2(node);

            case SourceParser.NUMBER:
                return new IntLiteralImpl(node);
            case SourceParser.QUESTION:
                return new TernaryOpImpl(node);
            case SourceParser.FUNCTION_EXPR:
                return new NodeFacade(node);
            case SourceParser.NEW:
                return new Type173Operand(node);

            // Any token type not listed above ends up here, and the message describes the
            // offending node.
            default:
                throw new IllegalArgumentException(prefix + NodeUtil.describe(node));
        }
    }

    /**
     * Unlike createBinary, this checks both operands for a parent and returns a wrapped BinaryNode
     * rather than a bare tree node.
     */
    public static BinaryOp createBinaryOp(TokenType kind, Operand left, Operand right) {
        AstNode node = NodeBuilder.fromType(kind);
        AstNode leftNode = NodeBuilder.fromOperand(left);
        AstNode rightNode = NodeBuilder.fromOperand(right);
        // Both checks run before join, so a rejected operand leaves every token chain unchanged.
        prepareOperand(prefix, leftNode);
        prepareOperand(prefix, rightNode);
        join(node, leftNode, rightNode, DiagramModel.newToken(), node.token(), DiagramModel.newToken());
        return new BinaryNode(node);
    }

    // An operand goes into a new expression only when no other node holds it.
    public static void prepareOperand(String role, AstNode operand) {
        if (operand.getParent() != null) {
            throw new IllegalArgumentException(role + NodeUtil.describe(operand));
        }
    }

    /**
     * The chain is target, dot, name with no extra tokens between them, so target a and name b
     * give a.b; the T28 node type is the one create wraps as ValueNode3.
     */
    public static AstNode createFieldAccess(AstNode target, AstNode name) {
        return join(NodeBuilder.createNode(SourceParser.T28), target, name, new LinkedToken(SourceParser.DOT, "."));
    }

    /**
     * join covers only two children, so the third is linked by hand, giving test, token, ?, token,
     * then, token, :, token, otherwise, with children in that order.
     */
    public static AstNode createTernary(AstNode test, AstNode then, AstNode otherwise) {
        AstNode node = NodeBuilder.createToken(SourceParser.QUESTION, "?");
        join(node, test, then, DiagramModel.newToken(), node.token(), DiagramModel.newToken());
        LinkedToken last = then.lastToken();
        for (LinkedToken token : new LinkedToken[] { DiagramModel.newToken(), new LinkedToken(SourceParser.COLON, ":"), DiagramModel.newToken() }) {
            last.setNext(token);
            last = token;
        }
        last.setNext(otherwise.firstToken());
        // join set the last token to the end of then, so it is moved to the end of otherwise.
        node.setLastToken(otherwise.lastToken());
        node.addChild((Tree) otherwise);
        return node;
    }

    /**
     * Parses the text of an empty function expression into a tree.
     */
    public static AstNode createTimestamp() {
        return NodeUtil.parseExpression("function() {}");
    }

    public static AstNode createNull() {
        return NodeBuilder.createToken(SourceParser.NULL, "null");
    }

    // A call Math.function(left, right).
    public static MathOp createMathOp(String function, Operand left, Operand right) {
        // The callee is the field access Math.function and the argument group is empty in the
        // tree, since the arguments are attached through setChildren on the operand instead.
        AstNode node = NodeBuilder.createNode(SourceParser.CALL);
        node.append(createFieldAccess(NodeBuilder.createName("Math"), NodeBuilder.createName(function)));
        node.append(NodeBuilder.createGroup(SourceParser.ARGS, SourceParser.LPAREN, "(", SourceParser.RPAREN, ")"));
        MathOpImpl op = new MathOpImpl(node);
        op.setChildren(Arrays.asList(left, right));
        return op;
    }

    /**
     * A name node whose text is empty.
     */
    public static AstNode createIdentifier() {
        return NodeBuilder.createName("");
    }

    /**
     * Parses the text of a new Date() expression.
     */
    public static AstNode createDate() {
        return NodeUtil.parseExpression("new Date()");
    }

    /**
     * Built with the operator type from DiagramModel.add(), between the two operands.
     */
    public static AstNode createConcat(AstNode left, AstNode right) {
        return createBinary(DiagramModel.add(), left, right);
    }

    /**
     * Built with the type from DiagramModel.logicalOr(), so it forms left || right.
     */
    public static AstNode createCoalesce(AstNode left, AstNode right) {
        return createBinary(DiagramModel.logicalOr(), left, right);
    }

    public static AstNode createSymbol(String name) {
        return NodeUtil.parseQualified(name);
    }

    /**
     * Gives target.length through createFieldAccess.
     */
    public static AstNode createLength(AstNode target) {
        return createFieldAccess(target, NodeBuilder.createName("length"));
    }

    /**
     * Does not check that left and right are detached, unlike createBinaryOp.
     */
    private static AstNode createBinary(TokenType kind, AstNode left, AstNode right) {
        AstNode node = NodeBuilder.fromType(kind);
        return join(node, left, right, DiagramModel.newToken(), node.token(), DiagramModel.newToken());
    }

    /**
     * An empty block node delimited by curly braces.
     */
    public static AstNode createRootNode() {
        return NodeBuilder.createBlock(SourceParser.BLOCK, SourceParser.LCURLY, "{", SourceParser.RCURLY, "}");
    }

    // A unit with a class of the given qualified name.
    public static SourceNode resolveNode(String name) {
        return createUnit("class", name);
    }

    // A unit with an interface of the given qualified name.
    public static SourceNode resolveAlias(String name) {
        return createUnit("interface", name);
    }

    /**
     * For a.b.C, dot is 3, the package part becomes "a.b " and the class name C; with no dot, dot
     * is -1, the package part is empty and the whole name is used.
     */
    private static SourceNode createUnit(String keyword, String name) {
        int dot = name.lastIndexOf('.');
        String packageName = dot < 0 ? "" : name.substring(0, dot) + " ";
        String source = "package " + packageName + "{\n\tpublic " + keyword + " " + name.substring(dot + 1) + " {\n\t}\n}\n";
        return new StreamWriter().parseFile(new StringReader(source));
    }

    /**
     * Overwrites the next link of left's last token, so any tokens that followed it are cut off;
     * join(n, a, b, t1, op, t2) links a to t1, op, t2, then b, and n spans from a's first to b's
     * last token.
     */
    private static AstNode join(AstNode node, AstNode left, AstNode right, LinkedToken... between) {
        LinkedToken last = left.lastToken();
        for (LinkedToken token : between) {
            last.setNext(token);
            last = token;
        }
        last.setNext(right.firstToken());
        node.setFirstToken(left.firstToken());
        node.setLastToken(right.lastToken());
        node.addChild((Tree) left);
        node.addChild((Tree) right);
        return node;
    }
}
