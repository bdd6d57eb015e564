/*
 * Keeps ANTLR ClassicToken tokens chained in a doubly linked list, so a token stream can be
 * spliced in place. Each token holds its own prev and next pointers. setNext and setPrev link one
 * pair in both directions, insertBefore and insertAfter splice a fresh unlinked token next to this
 * one, and unlink takes this token out and bridges its neighbours. When the shared AstNode.mode
 * flag is 0, these methods check their arguments and throw IllegalArgumentException, with text
 * taken from a message table that is filled once at class load.
 */
package unnamed;

import org.antlr.runtime.ClassicToken;

/**
 * Token that is also an element of a doubly linked list of tokens.
 */
public class LinkedToken extends ClassicToken
{
    /**
     * Neighbours in the list; null on one side marks the head or the tail, and both stay null
     * until a linking method sets them.
     */
    private LinkedToken prev;
    private LinkedToken next;
    /**
     * Message fragments for the exceptions, indexes 0 to 5, filled by the static block. Index 0 is
     * used for a self-link in setNext and 4 for one in setPrev. 1 and 5 begin the insertAfter and
     * insertBefore errors, and 2 and 3 end them when the given token already has a prev or a next.
     */
    private static final String[] strings;
    
    /**
     * A new token is unlinked on both sides, which is the state insertBefore and insertAfter
     * require of the token they take.
     */
    public LinkedToken(final int type, final String text) {
        super(type, text);
        this.prev = null;
        this.next = null;
    }
    
    public LinkedToken getNext() {
        return this.next;
    }
    
    public void setNext(final LinkedToken next) {
        final int mode = AstNode.mode;
        // With mode 0 a token may not be its own successor, since a self-loop would make any walk
        // along next never end.
        if (mode == 0 && this == next) {
            throw new IllegalArgumentException(LinkedToken.strings[0] + this.toString() + "");
        }
        this.next = next;
        // With mode 0, a null argument just makes this token the tail, and there is no back link
        // to set.
        if (mode == 0 && next == null) {
            return;
        }
        // Sets the back link so both directions agree; the token previously held in next is not
        // touched and keeps its prev pointing here.
        next.prev = this;
    }
    
    public LinkedToken getPrev() {
        return this.prev;
    }
    
    public void setPrev(final LinkedToken prev) {
        final int mode = AstNode.mode;
        // With mode 0 a token may not be its own predecessor, for the same reason as in setNext.
        if (mode == 0 && this == prev) {
            throw new IllegalArgumentException(LinkedToken.strings[4]);
        }
        this.prev = prev;
        // A null argument makes this token the head with no forward link to set.
        if (mode == 0 && prev == null) {
            return;
        }
        // Sets the forward link so both directions agree; the old predecessor keeps its next
        // pointing here.
        prev.next = this;
    }
    
    // The token to insert must not be linked to any other token yet.
    public void insertBefore(final LinkedToken prev) {
        final int mode = AstNode.mode;
        LinkedToken linkedToken = prev.getPrev();
        // With mode 0 the new token must have both links null, so it cannot be pulled out of
        // another list; a linked token raises IllegalArgumentException naming it and the side that
        // is set.
        if (mode == 0) {
            if (linkedToken != null) {
                throw new IllegalArgumentException(LinkedToken.strings[5] + prev + LinkedToken.strings[2]);
            }
            linkedToken = prev.getNext();
            if (linkedToken != null) {
                throw new IllegalArgumentException(LinkedToken.strings[5] + prev + LinkedToken.strings[3]);
            }
            // Splices the new token between this token and its old predecessor. For A<->B,
            // B.insertBefore(X) sets X.prev=A, X.next=B, A.next=X and finally B.prev=X, giving
            // A<->X<->B; if B was the head, X becomes the new head.
            prev.prev = this.prev;
            prev.next = this;
            linkedToken = this.prev;
            if (linkedToken != null) {
                this.prev.next = prev;
            }
            linkedToken = this;
        }
        // Done last so that this.prev still holds the old predecessor while the steps above read
        // it.
        linkedToken.prev = prev;
    }
    
    // The token to insert must not be linked to any other token yet.
    public void insertAfter(final LinkedToken next) {
        final int mode = AstNode.mode;
        LinkedToken linkedToken = next.getPrev();
        // The same checks as insertBefore: with mode 0, a token that already has a prev or a next
        // is rejected before anything changes.
        if (mode == 0) {
            if (linkedToken != null) {
                throw new IllegalArgumentException(LinkedToken.strings[1] + next + LinkedToken.strings[2]);
            }
            linkedToken = next.getNext();
            if (linkedToken != null) {
                throw new IllegalArgumentException(LinkedToken.strings[1] + next + LinkedToken.strings[3]);
            }
            // Splices the new token between this token and its old successor. For A<->B,
            // A.insertAfter(X) sets X.next=B, X.prev=A, B.prev=X and finally A.next=X, giving
            // A<->X<->B; if A was the tail, X becomes the new tail.
            next.next = this.next;
            next.prev = this;
            linkedToken = this.next;
            if (linkedToken != null) {
                this.next.prev = next;
            }
            linkedToken = this;
        }
        // Done last so that this.next still holds the old successor while the steps above read it.
        linkedToken.next = next;
    }
    
    public void unlink() {
        final int mode = AstNode.mode;
        // Bridges the neighbours before clearing its own links. For A<->B<->C, B.unlink() sets
        // A.next=C and C.prev=A, then B's prev and next to null; at the head or the tail the null
        // side is skipped.
        LinkedToken linkedToken = this.prev;
        if (mode == 0) {
            if (linkedToken != null) {
                this.prev.next = this.next;
            }
            linkedToken = this.next;
            if (linkedToken != null) {
                this.next.prev = this.prev;
            }
            linkedToken = this;
        }
        // Clearing both links leaves the token fit to be passed to insertBefore or insertAfter
        // again.
        this.prev = null;
        linkedToken.next = null;
    }
    
    // Decodes the message table.
    static {
        // Builds each of the six messages the same way: the literal's chars are XORed in place
        // with a key chosen by position mod 5 from a fixed cycle of five values, and the result is
        // made into an interned String.
        final String[] strings2 = new String[6];
        final char[] charArray = "".toCharArray();
        int length;
        for (int n = 0; n < (length = charArray.length); ++n) {
            final char[] array = charArray;
            final int n2 = n;
            int n3;
            switch (n % 5) {
                case 0: {
                    n3 = 43;
                    break;
                }
                case 1: {
                    n3 = 14;
                    break;
                }
                case 2: {
                    n3 = 74;
                    break;
                }
                case 3: {
                    n3 = 13;
                    break;
                }
                default: {
                    n3 = 15;
                    break;
                }
            }
            array[n2] = (char)(array[n2] ^ n3);
        }
        strings2[0] = new String(charArray).intern();
        final char[] charArray2 = "".toCharArray();
        int length2;
        for (int j = 0; j < (length2 = charArray2.length); ++j) {
            final char[] array2 = charArray2;
            final int n4 = j;
            int n5;
            switch (j % 5) {
                case 0: {
                    n5 = 43;
                    break;
                }
                case 1: {
                    n5 = 14;
                    break;
                }
                case 2: {
                    n5 = 74;
                    break;
                }
                case 3: {
                    n5 = 13;
                    break;
                }
                default: {
                    n5 = 15;
                    break;
                }
            }
            array2[n4] = (char)(array2[n4] ^ n5);
        }
        strings2[1] = new String(charArray2).intern();
        final char[] charArray3 = "".toCharArray();
        int length3;
        for (int k = 0; k < (length3 = charArray3.length); ++k) {
            final char[] array3 = charArray3;
            final int n6 = k;
            int n7;
            switch (k % 5) {
                case 0: {
                    n7 = 43;
                    break;
                }
                case 1: {
                    n7 = 14;
                    break;
                }
                case 2: {
                    n7 = 74;
                    break;
                }
                case 3: {
                    n7 = 13;
                    break;
                }
                default: {
                    n7 = 15;
                    break;
                }
            }
            array3[n6] = (char)(array3[n6] ^ n7);
        }
        strings2[2] = new String(charArray3).intern();
        final char[] charArray4 = "".toCharArray();
        int length4;
        for (int l = 0; l < (length4 = charArray4.length); ++l) {
            final char[] array4 = charArray4;
            final int n8 = l;
            int n9;
            switch (l % 5) {
                case 0: {
                    n9 = 43;
                    break;
                }
                case 1: {
                    n9 = 14;
                    break;
                }
                case 2: {
                    n9 = 74;
                    break;
                }
                case 3: {
                    n9 = 13;
                    break;
                }
                default: {
                    n9 = 15;
                    break;
                }
            }
            array4[n8] = (char)(array4[n8] ^ n9);
        }
        strings2[3] = new String(charArray4).intern();
        final char[] charArray5 = "".toCharArray();
        int length5;
        for (int n10 = 0; n10 < (length5 = charArray5.length); ++n10) {
            final char[] array5 = charArray5;
            final int n11 = n10;
            int n12;
            switch (n10 % 5) {
                case 0: {
                    n12 = 43;
                    break;
                }
                case 1: {
                    n12 = 14;
                    break;
                }
                case 2: {
                    n12 = 74;
                    break;
                }
                case 3: {
                    n12 = 13;
                    break;
                }
                default: {
                    n12 = 15;
                    break;
                }
            }
            array5[n11] = (char)(array5[n11] ^ n12);
        }
        strings2[4] = new String(charArray5).intern();
        final char[] charArray6 = "".toCharArray();
        int length6;
        for (int n13 = 0; n13 < (length6 = charArray6.length); ++n13) {
            final char[] array6 = charArray6;
            final int n14 = n13;
            int n15;
            switch (n13 % 5) {
                case 0: {
                    n15 = 43;
                    break;
                }
                case 1: {
                    n15 = 14;
                    break;
                }
                case 2: {
                    n15 = 74;
                    break;
                }
                case 3: {
                    n15 = 13;
                    break;
                }
                default: {
                    n15 = 15;
                    break;
                }
            }
            array6[n14] = (char)(array6[n14] ^ n15);
        }
        strings2[5] = new String(charArray6).intern();
        // Assigned only after all six entries are built, so the final field is set once and is
        // complete.
        strings = strings2;
    }
}
