/*
 * Builds parsers from character input and can re-parse the rest of a stream in the middle of a
 * parse. parseStream chains an ANTLR reader stream, CharLexer, TokenStreamAdapter, TokenParser and
 * RuleParser, then runs the parse. rewriteTree gives the unread rest of a CharStream to a nested
 * RuleParser that shares the outer TokenParser, then builds an AstNode from that parser's root. It
 * then advances the outer stream by exactly the characters the nested parser consumed.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.ParserTables;
import org.antlr.runtime.ANTLRReaderStream;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.RecognitionException;

public class SourceParser {
    /**
     * A single Handler is shared by every parser that parseStream creates; parseWithParent gives
     * each nested parser a new one instead.
     */
    private static final Handler defaultHandler = new Handler();
    /**
     * Shared static counter; rewriteTree writes it only while NodeBase.traceEnabled is set.
     */
    public static int rewriteCount;

    public static RuleParser parseStream(Reader reader) throws IOException {
        ANTLRReaderStream readerStream = new ANTLRReaderStream(reader);
        CharLexer charLexer = new CharLexer(readerStream);
        TokenStreamAdapter tokenStream = new TokenStreamAdapter(charLexer);
        TokenParser tokenParser = new TokenParser(tokenStream);
        RuleParser parser = new RuleParser(tokenParser);
        parser.setHandler(defaultHandler);
        parser.parse(charLexer, readerStream);
        return parser;
    }

    // Parses the rest of the input with a nested parser, skips what it consumed and restores the original token source.
    public static AstNode rewriteTree(LinkedToken token, ParserTables tables, CharStream charStream, TokenParser tokenParser) throws RecognitionException {
        // The counter is read on entry, so the increment below is based on the value from before
        // the nested parse.
        int rewriteCount2 = rewriteCount;
        int startIndex = charStream.index();
        int endIndex = charStream.size();
        // ANTLR substring bounds are inclusive, so a stop of size - 1 covers the rest through the
        // last character; for example, index 10 and size 50 give 40 characters.
        String substring = charStream.substring(startIndex, endIndex - 1);
        int length = substring.length();
        RuleParser parseWithParent;
        try {
            parseWithParent = parseWithParent(new StringReader(substring), tokenParser);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        AstNode astNode = NodeBuilder.build(parseWithParent.getRoot());
        // The nested parser reports what it left unparsed, so length - size is the count it
        // consumed; for example, 40 taken with 15 left moves the stream 25 characters forward.
        int size = parseWithParent.getRemainder().length();
        charStream.seek(charStream.index() + (length - size));
        // The nested parse pointed the shared adapter at its own lexer; here the adapter is set
        // again as the parser's token source, the depth is reset to 1 and the adapter is pointed
        // at tables.
        TokenStreamAdapter tokenStream = (TokenStreamAdapter) tokenParser.getTokenSource();
        tokenParser.setTokenSource(tokenStream);
        tokenParser.setDepth(1);
        tokenStream.setSource(tables);
        if (NodeBase.traceEnabled) {
            rewriteCount = rewriteCount2 + 1;
        }
        return astNode;
    }

    private static RuleParser parseWithParent(Reader reader, TokenParser tokenParser) throws IOException {
        ANTLRReaderStream readerStream = new ANTLRReaderStream(reader);
        CharLexer charLexer = new CharLexer(readerStream);
        // Redirects the outer parser's shared adapter to the new lexer, so both parsers pull
        // tokens through the same chain.
        TokenStreamAdapter source = (TokenStreamAdapter) tokenParser.getTokenSource();
        source.setSource(charLexer);
        ((LinkedToken) tokenParser.LT(-1)).setType(7);
        // The last consumed token is retyped to 7, and the parser rewinds one position so that the
        // nested RuleParser starts on that token.
        tokenParser.seek(tokenParser.index() - 1);
        RuleParser parser = new RuleParser(tokenParser);
        parser.setHandler(new Handler());
        parser.parse(charLexer, readerStream);
        return parser;
    }
}
