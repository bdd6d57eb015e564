package unnamed;

import java.io.StringReader;
import java.util.Arrays;

import org.antlr.runtime.tree.Tree;

/**
 * Creates the operand that wraps a tree node, chosen by the node's token type.
 */
public class NodeFactory {
    private static final String prefix = "";

    public static Operand create(AstNode node) {
        switch (node.getType()) {
            case 25:
                // this node only wraps another one, so the operand is made for that one
                return create(node.getInner());
            case 27:
                return new ListCallImpl(node);
            case 28:
                return new ValueNode3(node);
            case 31:
                return new ExprPairNode(node);

            case 32:
            case 110:
            case 135:
            case 136:
            case 137:
            case 138:
            case 139:
            case 142:
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 150:
            case 151:
            case 152:
            case 153:
            case 154:
            case 155:
            case 156:
                return new BinaryNode(node);

            case 33:
            case 34:
            case 37:
            case 38:
            case 161:
                return new UnaryNodeImpl(node);

            case 35:
            case 36:
                return new AggregateNodeImpl(node);

            case 39:
            case 80:
            case 122:
            case 123:
            case 124:
            case 125:
            case 126:
            case 127:
            case 128:
            case 129:
            case 130:
            case 131:
                return new Type39Operand(node);

            case 40:
                return new ChildList(node);
            case 41:
                return new ChildrenNode(node);
            case 43:
                return new Type43Operand(node);
            case 55:
                return new Type55Operand(node);
            case 56:
                return new Type56Operand(node);
            case 57:
                return new Type57Operand(node);
            case 58:
                return new Type58Operand(node);
            case 59:
                return new Type59Operand(node);
            case 60:
                return new Type60Operand(node);
            case 75:
                return new StringLiteralImpl(node);
            case 111:
                return new VariableImpl(node);
            case 134:
                return new Type134Operand(node);
            case 163:
                return new Type163Operand(node);
            case 165:
                return new DefaultValueImpl(node);

            case 166:
            case 167:
                return new BoolLiteralImpl(node);

            case 168:
                return new NullNodeImpl(node);

            case 169:
            case 172:
                return new TextNode2(node);

            case 170:
                return new IntLiteralImpl(node);
            case 188:
                return new TernaryOpImpl(node);
            case 211:
                return new NodeFacade(node);
            case 173:
                return new Type173Operand(node);

            default:
                throw new IllegalArgumentException(prefix + NodeUtil.describe(node));
        }
    }

    public static BinaryOp createBinaryOp(TokenType kind, Operand left, Operand right) {
        AstNode node = NodeBuilder.fromType(kind);
        AstNode leftNode = NodeBuilder.fromOperand(left);
        AstNode rightNode = NodeBuilder.fromOperand(right);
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

    public static AstNode createFieldAccess(AstNode target, AstNode name) {
        return join(NodeBuilder.createNode(28), target, name, new LinkedToken(186, "."));
    }

    public static AstNode createTernary(AstNode test, AstNode then, AstNode otherwise) {
        AstNode node = NodeBuilder.createToken(188, "?");
        join(node, test, then, DiagramModel.newToken(), node.token(), DiagramModel.newToken());
        LinkedToken last = then.lastToken();
        for (LinkedToken token : new LinkedToken[] { DiagramModel.newToken(), new LinkedToken(184, ":"), DiagramModel.newToken() }) {
            last.setNext(token);
            last = token;
        }
        last.setNext(otherwise.firstToken());
        node.setLastToken(otherwise.lastToken());
        node.addChild((Tree) otherwise);
        return node;
    }

    public static AstNode createTimestamp() {
        return NodeUtil.parseExpression("function() {}");
    }

    public static AstNode createNull() {
        return NodeBuilder.createToken(168, "null");
    }

    // A call Math.function(left, right).
    public static MathOp createMathOp(String function, Operand left, Operand right) {
        AstNode node = NodeBuilder.createNode(27);
        node.append(createFieldAccess(NodeBuilder.createName("Math"), NodeBuilder.createName(function)));
        node.append(NodeBuilder.createGroup(23, 84, "(", 85, ")"));
        MathOpImpl op = new MathOpImpl(node);
        op.setChildren(Arrays.asList(left, right));
        return op;
    }

    public static AstNode createIdentifier() {
        return NodeBuilder.createName("");
    }

    public static AstNode createDate() {
        return NodeUtil.parseExpression("new Date()");
    }

    public static AstNode createConcat(AstNode left, AstNode right) {
        return createBinary(DiagramModel.add(), left, right);
    }

    public static AstNode createCoalesce(AstNode left, AstNode right) {
        return createBinary(DiagramModel.logicalOr(), left, right);
    }

    public static AstNode createSymbol(String name) {
        return NodeUtil.parseQualified(name);
    }

    public static AstNode createLength(AstNode target) {
        return createFieldAccess(target, NodeBuilder.createName("length"));
    }

    private static AstNode createBinary(TokenType kind, AstNode left, AstNode right) {
        AstNode node = NodeBuilder.fromType(kind);
        return join(node, left, right, DiagramModel.newToken(), node.token(), DiagramModel.newToken());
    }

    public static AstNode createRootNode() {
        return NodeBuilder.createBlock(20, 63, "{", 64, "}");
    }

    // A unit with a class of the given qualified name.
    public static SourceNode resolveNode(String name) {
        return createUnit("class", name);
    }

    // A unit with an interface of the given qualified name.
    public static SourceNode resolveAlias(String name) {
        return createUnit("interface", name);
    }

    private static SourceNode createUnit(String keyword, String name) {
        int dot = name.lastIndexOf('.');
        String packageName = dot < 0 ? "" : name.substring(0, dot) + " ";
        String source = "package " + packageName + "{\n\tpublic " + keyword + " " + name.substring(dot + 1) + " {\n\t}\n}\n";
        return new StreamWriter().parseFile(new StringReader(source));
    }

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
