/**
 * Holds five short counters, allocated by the constructor, and one state byte.
 */
public class Counters
{
    
    short counters[];
    byte state;


    public Counters()
    {
        counters = new short[5];
    }
}
