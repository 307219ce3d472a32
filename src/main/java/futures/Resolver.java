package futures;

/** Same future as concurrent.Resolver, under the name the adapter callers use. */
public class Resolver extends concurrent.Resolver {
}
