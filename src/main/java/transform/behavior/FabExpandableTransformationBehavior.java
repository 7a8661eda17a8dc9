package transform.behavior;

import reveal.RevealLayout;

/**
 * An empty subclass: all behavior comes from RevealLayout.
 */
public class FabExpandableTransformationBehavior extends RevealLayout {
}
