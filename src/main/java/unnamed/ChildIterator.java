package unnamed;

import java.util.NoSuchElementException;

public class ChildIterator {
    private AstNode tree;
    private int index = -1;
    private static final String[] TEXT;

    static {
        String[] texts = new String[5];
        texts[0] = decode("");
        texts[1] = decode("");
        texts[2] = decode("");
        texts[3] = decode("");
        texts[4] = decode("");
        TEXT = texts;
    }

    public ChildIterator(AstNode tree) {
        if(tree==null) {
            throw new IllegalArgumentException(TEXT[2]);
        }
        this.tree = tree;
    }

    public boolean hasNext() {
        return index < (tree.getChildCount() - 1);
    }

    /**
     * Returns the next element after the check for its type. Throws if there
     * is no next element or its type doesn't match.
     */
    public AstNode nextOfType(int type) {
        if(!hasNext()) {
            throw new IllegalStateException(TEXT[1] + NodeUtil.typeName(type) + TEXT[3]);
        }
        if(tree.getChild(index + 1).getType() != type) {
            throw new IllegalStateException(TEXT[1] + NodeUtil.typeName(type) +
                TEXT[4] + tree.getChild(index + 1));
        }
        return next();
    }

    public AstNode next() {
        if(!hasNext()) {
            throw new NoSuchElementException();
        }
        index++;
        return (AstNode)tree.getChild(index);
    }

    public void remove() {
        tree.deleteChild(index);
        index--;
    }

    public void replace(AstNode tree) {
        this.tree.replaceChild(index, tree);
    }

    /**
     * Returns the next element of the given type, skipping over elements of
     * other types. Returns null if there is none.
     */
    public AstNode findType(int type) {
        while(hasNext()) {
            AstNode next = next();
            if(next.getType() == type) {
                return next;
            }
        }
        return null;
    }

    /**
     * Returns the next element of the given type, skipping over elements of
     * other types. Throws a runtime exception if the element is not found.
     */
    public AstNode findTypeOrThrow(int type) {
        AstNode next = findType(type);
        if(next!=null) {
            return next;
        }
        throw new IllegalStateException(TEXT[1] + NodeUtil.typeName(type) + TEXT[0]);
    }

    public void setCurrent(AstNode value) {
        tree.setChild(index, value);
    }

    public int index() {
        return index;
    }

    // Strings are stored XOR-masked with a five-value key.
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
                case 0: key = 78; break;
                case 1: key = 24; break;
                case 2: key = 90; break;
                case 3: key = 66; break;
                default: key = 98; break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
