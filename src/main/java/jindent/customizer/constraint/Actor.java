package jindent.customizer.constraint;

/**
 * An Actor is a named GUI state that constraint rules refer to by its name.
 */
public abstract class Actor {

    private String name;

    public Actor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract boolean isActive();
}
