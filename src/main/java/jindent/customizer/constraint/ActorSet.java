package jindent.customizer.constraint;

import java.util.Vector;

/**
 * ActorSet: a simple container class for Actors.
 */
public class ActorSet {

    private int concatenation;
    private Vector actors;

    public ActorSet(int concat) {
        concatenation = concat;
        actors = new Vector();
    }

    public int getConcatenation() {
        return concatenation;
    }

    public void addActor(Actor actor) {
        actors.add(actor);
    }

    public Actor getActor(int num) {
        return (Actor) actors.elementAt(num);
    }

    public int countActors() {
        return actors.size();
    }

    /**
     * return true if the actors in this set are active
     * (concatenation 2 requires all of them, 1 requires any of them)
     */
    public boolean isActive() {
        int len = countActors();
        // Starts true for concatenation 2 so any inactive actor clears it, and false for 1 so any
        // active actor sets it. An empty set is active only for 2, and any other concatenation
        // value is never active.
        boolean result = concatenation==2;
        for (int i=0; i<len; i++) {
            Actor actor = getActor(i);
            if (concatenation==2)
                result = result && actor.isActive();
            if (concatenation==1)
                result = result || actor.isActive();
        }
        return result;
    }
}
