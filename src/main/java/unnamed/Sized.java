/*
 * Describes a scope that resolves variables, types and functions by name or from an operand, and
 * that builds named elements of many kinds. isComplete and getChildren expose its state. The raw
 * List types leave the element types of getChildren, getNames-like results and newSequence open.
 */
package unnamed;

import java.util.List;

public interface Sized {
    TypedExpr lookupVariable(String name);

    Reference lookupType(String name);

    Reference resolveType(Operand expr);

    void declare(String id);

    Declaration findFunction(String name);

    Declaration resolveFunction(Operand funcExpr);

    NamedTypedElement newLabeledStatement(String type1, String type2, String label);

    NamedTypedElement newConditional(Operand condition, Operand then, Operand else_);

    SymbolDecl newQualifiedRef(String type, String name);

    SymbolDecl newQualifiedAccess(Operand symbolExpr, Operand name);

    NamedTypeElement newCall(String type1, String type2);

    NamedTypeElement newInvocation(Operand func, Operand instance);

    /**
     * Most builders come in pairs like this: one takes text, the other derives the element from an
     * existing operand.
     */
    NamedValueNode newLiteral(String identifier);

    NamedValueNode literalOf(Operand expr);

    NamedElement3 newNumber(String text);

    NamedElement3 numberOf(Operand expr);

    ScopeNode newString(String text);

    ScopeNode stringOf(Operand expr);

    ValueNode newIdentifier(String text);

    ValueNode identifierOf(Operand expr);

    FlaggedNode newOperator(String functionName);

    FlaggedNode operatorOf(Operand expr);

    LiteralBase newBlock(String name);

    LiteralBase blockOf(Operand node);

    LiteralBase newEmptyBlock();

    ListHolder2 newSequence(List nodes);

    TreeRoot newRoot();

    AssignmentBase newPair(String key, String value);

    AssignmentBase emptyPair();

    LiteralNode2 newScope();

    RefNode wrap(Operand operand);

    QualifiedBase newTag(String text);

    boolean isComplete();

    List getChildren();
}
