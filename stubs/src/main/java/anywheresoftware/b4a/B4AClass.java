// Stand-in for the B4J runtime class anywheresoftware.b4a.B4AClass: base of the project's class modules.
package anywheresoftware.b4a;

public interface B4AClass {
    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
