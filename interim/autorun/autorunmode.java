package autorun;

/**
 * INTERIM stand-in, used only while src/main/java/autorun/autorunmode.java does not build (found
 * through javac's -sourcepath, see pom.xml). Delete it once the real one builds.
 */
public class autorunmode {

    public void starttimer() {
    }
}
