/*
 * Treats an AST node as a keyed list. Entries are the IMPORT children of the node's BLOCK child,
 * each read through the text of its first child. An optional key lives in a leading NAME child.
 * Details come from a CLASS_DEF or INTERFACE_DEF found under that block or under its nested BLOCK
 * children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.SourceParser;

public class PropertyList extends NodeBase implements KeyedNode {

  private static final String SUFFIX = "".intern();

  @Override
  public void setValue(String txt) {
    if (txt.contains(SUFFIX)) {
      txt = txt.substring(0, txt.indexOf(SUFFIX));
    }
    AstNode text = NodeBuilder.createValueNode(txt);
    // Inserting at this count places the new node right after the last IMPORT entry, not at the
    // end of the block.
    int count = countEntries();
    NodeUtil.insertChild(getEntryNode(), count, text);
  }

  public PropertyList(AstNode node) {
    super(node);
  }

  /**
   * Returns one past the index of the last IMPORT child. For example, IMPORT children at indices 0
   * and 2 give 3. With no IMPORT child it returns 0, so the insertion goes to the front.
   */
  private int countEntries() {
    ChildIterator iter = entryIterator();
    int count = 0;
    while (iter.findType(SourceParser.IMPORT) != null) {
      count = iter.index() + 1;
    }
    return count;
  }

  /**
   * Collects the first-child text of each IMPORT entry, in child order.
   */
  public List getItems() {
    ChildIterator iter = entryIterator();
    List items = new ArrayList();
    AstNode child;
    while ((child = iter.findType(SourceParser.IMPORT)) != null) {
      items.add(getEntryText(child));
    }
    return items;
  }

  private String getEntryText(AstNode node) {
    AstNode child = node.getFirstChild();
    return NodeUtil.getText(child);
  }

  @Override
  public boolean hasKey(String key) {
    ChildIterator iter = entryIterator();
    AstNode child;
    while ((child = iter.findType(SourceParser.IMPORT)) != null) {
      if (getEntryText(child).equals(key)) {
        iter.remove();
        return true;
      }
    }
    return false;
  }

  public String getKey() {
    AstNode node = this.node.getFirstChild();
    return node.getType() == SourceParser.NAME ? NodeUtil.getKeyText(node) : null;
  }

  public void setKey(String txt) {
    ChildIterator iter = new ChildIterator(node);

    // Get the first child
    AstNode child = iter.next();
    // A null key with an existing NAME child removes that child, which leaves the node without a
    // key.
    if (txt == null && child.getType() == SourceParser.NAME) {
      iter.remove();
      return;
    }
    AstNode text = NodeBuilder.createKeyNode(txt);

    if (child.getType() == SourceParser.NAME) {
      iter.replace(text);
      return;
    }
    // With no NAME child present, the new key node is placed at the iterator's current position
    // and given a fresh token.
    iter.setCurrent(text);

    text.addToken(DiagramModel.newToken());
  }

  public DetailBlock getDetails() {
    AstNode detailRoot = NodeUtil.findChild(node, SourceParser.BLOCK);
    // The block itself is tried first. Only when it holds no class or interface definition are its
    // nested BLOCK children searched, and the first one that resolves is returned.
    DetailBlock details = resolveTarget(detailRoot);
    if (details == null) {
      ChildIterator iter = new ChildIterator(detailRoot);
      while (iter.hasNext()) {
        AstNode child = iter.next();
        if (child.getType() == SourceParser.BLOCK) {
          details = resolveTarget(child);
          if (details != null) {
            return details;
          }
        }
      }
    }
    return details;
  }

  /**
   * A CLASS_DEF child takes precedence over an INTERFACE_DEF child. Returns null when neither is
   * present.
   */
  private DetailBlock resolveTarget(AstNode context4) {
    AstNode node = NodeUtil.findChild(context4, SourceParser.CLASS_DEF);
    if (node != null) {
      return new PrimaryDetail(node);
    }
    node = NodeUtil.findChild(context4, SourceParser.INTERFACE_DEF);
    if (node != null) {
      return new SecondaryDetail(node);
    }
    return null;
  }

  /**
   * Wraps each BLOCK child of the detail block, in order, and returns a read-only view of the
   * list.
   */
  public List getChildren() {
    List list = new LinkedList();
    AstNode detailRoot = NodeUtil.findChild(node, SourceParser.BLOCK);
    ChildIterator iter = new ChildIterator(detailRoot);
    while (iter.hasNext()) {
      AstNode node = iter.next();
      if (node.getType() == SourceParser.BLOCK) {
        list.add(new DetailEntry(node));
      }
    }
    return Collections.unmodifiableList(list);
  }

  protected AstNode getEntryNode() {
    return NodeUtil.findChild(node, SourceParser.BLOCK);
  }

  private ChildIterator entryIterator() {
    return new ChildIterator(getEntryNode());
  }

}
