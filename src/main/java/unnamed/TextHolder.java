package unnamed;

/**
 * An expression element whose content can be read and replaced as text.
 */
public interface TextHolder extends ExprMarker {
    String getTextString();
    
    void setText(String text);
}
