package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.View;

/**
 * Context for creating an edge attached to two {@link View}s.
 * Holds the source view, the target view, the diagram and the edge name.
 * This information is used as parameter by
 * {@link ViewDescriptor#createView(Object, org.eclipse.uml2.uml.Element, org.eclipse.emf.common.command.CompoundCommand)}
 * method
 */
public class EdgeCreationContext extends ContextBase{

    /**
     * Source and target view of the edge to be created
     */
    private View target,source;
    private Diagram diagram;
    private String name;

    /**
     * Constructor
     *
     * @param source source view for edge to be created
     * @param target target view for edge to be created
     * @param diagram
     * @param name name of the edge to be created
     */
    public EdgeCreationContext(View source,View target, Diagram diagram,String name) {
        this(source, target, diagram, name, null);
    }

    /**
     * Constructor
     *
     * @param source source view for edge to be created
     * @param target target view for edge to be created
     * @param diagram
     * @param name name of the edge to be created
     * @param userData user data
	 */
	public EdgeCreationContext(View source,View target, Diagram diagram,String name,Object userData) {
        super(userData);
		this.source=source;
		this.target=target;
        this.diagram=diagram;
        this.name=name;

    }

    public View getSource() {
        return source;
    }

    public void setSource(View source) {
        this.source = source;
    }

    public View getTarget() {
        return target;
    }

    public void setTarget(View target) {
        this.target = target;
    }

    public Diagram getDiagram() {
        return diagram;
    }

    public void setDiagram(Diagram diagram) {
        this.diagram = diagram;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
