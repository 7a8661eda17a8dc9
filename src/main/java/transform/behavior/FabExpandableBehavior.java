package transform.behavior;

import reveal.card.RevealCard;

/**
 * An empty subclass: all behavior comes from RevealCard.
 */
public class FabExpandableBehavior extends RevealCard {
}
