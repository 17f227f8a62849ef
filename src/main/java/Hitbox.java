/**
 * Record for a box's position, size, direction and timing. setParams overwrites all of these in
 * one call, taking dirY before dirX, and leaves active and type unchanged.
 */
public class Hitbox {
	int x;
	int y;
	byte dirX;
	byte dirY;
	boolean active;
	int w;
	int h;
	int count;
	int speed;
	int life;
	byte type;
	int startX;
	int startY;

	public void setParams(byte dirY, byte dirX, int x, int y, int life,int spare,int count,int speed,int w,int h, int startX,int startY) {
		this.dirY = dirY;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.life = life;
		this.count = count;
		this.speed = speed;
		this.startX = startX;
		this.startY = startY;
		this.dirX = dirX;
	}
}
