package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PropertyList extends NodeBase implements KeyedNode {

  private static final String SUFFIX = "".intern();

  @Override
  public void setValue(String txt) {
    if (txt.contains(SUFFIX)) {
      txt = txt.substring(0, txt.indexOf(SUFFIX));
    }
    AstNode text = NodeBuilder.createValueNode(txt);
    int count = countEntries();
    NodeUtil.insertChild(getEntryNode(), count, text);
  }

  public PropertyList(AstNode node) {
    super(node);
  }

  private int countEntries() {
    ChildIterator iter = entryIterator();
    int count = 0;
    while (iter.findType(66) != null) {
      count = iter.index() + 1;
    }
    return count;
  }

  public List getItems() {
    ChildIterator iter = entryIterator();
    List items = new ArrayList();
    AstNode child;
    while ((child = iter.findType(66)) != null) {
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
    while ((child = iter.findType(66)) != null) {
      if (getEntryText(child).equals(key)) {
        iter.remove();
        return true;
      }
    }
    return false;
  }

  public String getKey() {
    AstNode node = this.node.getFirstChild();
    return node.getType() == 50 ? NodeUtil.getKeyText(node) : null;
  }

  public void setKey(String txt) {
    ChildIterator iter = new ChildIterator(node);

    // Get the first child
    AstNode child = iter.next();
    if (txt == null && child.getType() == 50) {
      iter.remove();
      return;
    }
    AstNode text = NodeBuilder.createKeyNode(txt);

    if (child.getType() == 50) {
      iter.replace(text);
      return;
    }
    iter.setCurrent(text);

    text.addToken(DiagramModel.newToken());
  }

  public DetailBlock getDetails() {
    AstNode detailRoot = NodeUtil.findChild(node, 20);
    DetailBlock details = resolveTarget(detailRoot);
    if (details == null) {
      ChildIterator iter = new ChildIterator(detailRoot);
      while (iter.hasNext()) {
        AstNode child = iter.next();
        if (child.getType() == 20) {
          details = resolveTarget(child);
          if (details != null) {
            return details;
          }
        }
      }
    }
    return details;
  }

  private DetailBlock resolveTarget(AstNode context4) {
    AstNode node = NodeUtil.findChild(context4, 15);
    if (node != null) {
      return new PrimaryDetail(node);
    }
    node = NodeUtil.findChild(context4, 16);
    if (node != null) {
      return new SecondaryDetail(node);
    }
    return null;
  }

  public List getChildren() {
    List list = new LinkedList();
    AstNode detailRoot = NodeUtil.findChild(node, 20);
    ChildIterator iter = new ChildIterator(detailRoot);
    while (iter.hasNext()) {
      AstNode node = iter.next();
      if (node.getType() == 20) {
        list.add(new DetailEntry(node));
      }
    }
    return Collections.unmodifiableList(list);
  }

  protected AstNode getEntryNode() {
    return NodeUtil.findChild(node, 20);
  }

  private ChildIterator entryIterator() {
    return new ChildIterator(getEntryNode());
  }

}
