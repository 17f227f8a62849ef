/**
 * Plain data record with no methods; other classes read and write its fields directly. Non-zero
 * starts: phase is 1, and pathX holds three entries of -1 beside the zeros in pathY. The header (4
 * bytes) and buffer (65 bytes) arrays are allocated at fixed sizes.
 */
public class Actor {
	public int posX;
	public int posY;
	int startX;
	int startY;
	int endX;
	int endY;
	public byte flag = 0;	
	public int counter;
	public byte kind;
	public byte phase = 1;		
	public byte rotation = 0;
	public short[] pathX = {-1, -1, -1};
	public short[] pathY = {0, 0, 0};
	public byte hits = 0;
	public byte lifeSpan = 0;
	public byte[] header = new byte[4];
	public byte facing = 0;
	public byte status = 0;
	public boolean isDead;
	public byte bodyType;
	public byte anim;
	public boolean isHit;	
	public byte shape;
	public boolean onGround;
	public byte[] buffer = new byte[65];
	public boolean flipped;
	byte group;
	byte index;
	int tickCount;
	boolean dirty;
	int lastTick;
	int deadline;
	public byte depth;
	public int angle;
}
