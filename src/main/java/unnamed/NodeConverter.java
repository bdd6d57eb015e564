/*
 * Contract that maps a syntax-tree node to the TreeTransformer used to edit it.
 */
package unnamed;

public interface NodeConverter {
    TreeTransformer convert(AstNode astNode);
}
