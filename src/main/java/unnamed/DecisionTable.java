/*
 * ANTLR prediction DFA for decision 8 of QueryParser, driven by that parser's static DFA8 tables.
 */
package unnamed;

import org.antlr.runtime.BaseRecognizer;
import org.antlr.runtime.DFA;

/**
 * DFA for decision 8 of the parser.
 */
class DecisionTable extends DFA {
    final QueryParser parser;
    private static final String DESCRIPTION;

    // The description is stored XOR-masked with a five-value key.
    static {
        // Runs once at class load. For example, position 7 takes the case 2 key because 7 % 5 is
        // 2.
        char[] chars = "".toCharArray();
        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
                case 0: key = 5; break;
                case 1: key = 95; break;
                case 2: key = 3; break;
                case 3: key = 23; break;
                default: key = 74; break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        DESCRIPTION = new String(chars).intern();
    }

    public DecisionTable(QueryParser parser, BaseRecognizer recognizer) {
        // The tables are assigned by reference, so every instance shares QueryParser's static
        // arrays.
        this.parser = parser;
        this.recognizer = recognizer;
        this.decisionNumber = 8;
        this.eot = QueryParser.DFA8_eot;
        this.eof = QueryParser.DFA8_eof;
        this.min = QueryParser.DFA8_min;
        this.max = QueryParser.DFA8_max;
        this.accept = QueryParser.DFA8_accept;
        this.special = QueryParser.DFA8_special;
        this.transition = QueryParser.DFA8_transition;
    }

    /**
     * ANTLR includes this description in its no-viable-alternative error reports.
     */
    public String getDescription() {
        return DESCRIPTION;
    }
}
