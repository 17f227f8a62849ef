/**
 * Field-only record with no methods. dirX starts at -1, scale at 1 and other numbers at zero.
 * tileIndices, tileOffsets, tileFlags and frameTimes each hold three entries, and name stays null
 * until assigned.
 */
public class Sprite
{
    short dirX = -1;
    
    short dirY;
    int x;
    int y;

    short width;
    short height;
    byte state;
    short frame;

    byte[] tileIndices = new byte[3];
    byte[] tileOffsets = new byte[3];
    
    byte[] tileFlags = new byte[3];
    short[] frameTimes = new short[3];
    byte animType;
    short frameCount;
  
    byte collisionType;
    byte priority;

    byte layer;

   
    short timer;
    short delay;
    int scale = 1;

    byte alpha;
    byte visible;
    byte flipMode;
    int score;
    boolean active;

    byte health;
    byte lives;
    short ammo;

    byte team;
    byte group;
    int energy;
    byte mode;
    String name;
}
