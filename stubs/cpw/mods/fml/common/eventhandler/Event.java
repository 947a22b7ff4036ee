// Stand-in for FML 1.7.10: only what this mod calls.
package cpw.mods.fml.common.eventhandler;

import java.lang.annotation.*;

public class Event {
    public enum Result { DENY, DEFAULT, ALLOW }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface HasResult {
    }

    private boolean canceled;
    private Result result = Result.DEFAULT;

    private boolean marked(Class<? extends Annotation> a) {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass())
            if (c.isAnnotationPresent(a)) return true;
        return false;
    }

    public boolean isCancelable() { return marked(Cancelable.class); }

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new IllegalArgumentException("Event " + getClass().getName() + " is not cancelable");
        canceled = cancel;
    }


    public Result getResult() { return result; }

    public void setResult(Result value) { result = value; }
}
