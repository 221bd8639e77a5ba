/*
 * Links named actors to named constraint objects through rules, then asks the linked objects to
 * refresh their state. Actors and objects are registered by name, and rules are collected in
 * order. The first update after any rule is added rebuilds the links: each rule becomes one
 * ActorSet, which is attached with the rule to every destination object it names. Each update then
 * calls update on every linked destination object. Setting the handler to disabled makes update do
 * nothing.
 */
package jindent.customizer.constraint;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ConstraintsHandler {

    /**
     * Keyed by actor name, so a second actor with the same name replaces the first.
     */
    private Hashtable actorTable = new Hashtable();
    private Hashtable destTable = null;  // all dest objects for the constraints
    private Hashtable objectTable = new Hashtable();
    private Vector ruleTable = new Vector();
    private boolean linked = false;
    private boolean enabled = true;

    public void addActor(Actor actor) {
        actorTable.put( actor.getName(), actor );
    }

    public void addObject(ConstraintObject object) {
        objectTable.put( object.getName(), object );
    }

    public void addRule(ConstraintRule rule) {
        ruleTable.add(rule);
        // Clearing the flag makes the next update relink, so the new rule takes effect.
        linked = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private void linkActorsAndObjects() {
        // make the links 

        // a new destTable is built each time this routine is called
        destTable = new Hashtable();  

        // for each rule in the system:
        int len = ruleTable.size();
        for (int i=0; i<len; i++) {
            ConstraintRule rule = (ConstraintRule) ruleTable.elementAt(i);

            int alen = rule.countActorNames();
            // One set per rule, shared by all of that rule's destinations, combining its actors by
            // the rule's concatenation mode (2 means all, 1 means any).
            ActorSet actorSet = new ActorSet( rule.getConcatenation() );
            for (int j=0; j<alen; j++) {
                // collect this rule's actors into the set shared by its dest objects:
                String actorName = rule.getActorName(j);
                Actor actor = (Actor) actorTable.get(actorName);
                if (actor==null)
                    throw new RuntimeException("Cannot find actor: "+actorName );
                actorSet.addActor(actor);
            }    
            
            int dlen = rule.countDestNames();
            for (int j=0; j<dlen; j++) {
                String destName = rule.getDestName(j);
                ConstraintObject destObj = (ConstraintObject) objectTable.get(destName);
                if (destObj==null) {
                    throw new RuntimeException("Actor: cannot find dest: "+destName);
                }
                destObj.addActorSet( actorSet, rule.getRule() );
                // Keyed by name, so an object named by several rules is still updated only once
                // per update call.
                destTable.put(destObj.getName(), destObj);
            }    
        }

        linked = true;
    }

    public void update() {
        // When disabled, no linking happens either.
        if (enabled==false)
            return;

        if (!linked)
            linkActorsAndObjects();

        Enumeration enumeration = destTable.elements();
        while( enumeration.hasMoreElements() ) {
            ConstraintObject obj = (ConstraintObject) enumeration.nextElement();
            obj.update();  // tell the objects to determine their state
        }
    }

}
