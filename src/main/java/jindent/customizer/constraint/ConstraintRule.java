package jindent.customizer.constraint;

import java.util.Vector;

/**
 * ConstraintRule: the names of the actors, how they are joined (1 any, 2 all), and the names of
 * the objects that the rule enables or disables (see ConstraintObject for the rule values).
 */
public class ConstraintRule {

    private int concatenation;
    private int rule;
    private Vector actorNames = new Vector();
    private Vector destNames = new Vector();

    public ConstraintRule(int concatenation, int rule) {
        this.concatenation = concatenation;
        this.rule = rule;
    }

    public int getConcatenation() {
        return concatenation;
    }

    public int getRule() {
        return rule;
    }

    public void addActorName(String name) {
        actorNames.add(name);
    }

    public int countActorNames() {
        return actorNames.size();
    }

    public String getActorName(int num) {
        return (String) actorNames.elementAt(num);
    }

    public void addDestName(String name) {
        destNames.add(name);
    }

    public int countDestNames() {
        return destNames.size();
    }

    public String getDestName(int num) {
        return (String) destNames.elementAt(num);
    }
}
