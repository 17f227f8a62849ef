/**
 * Shared record of game-wide state with no methods; other classes read and assign its fields
 * directly. Most fields start at zero, false or null. The exceptions are lastKey, prevIndex, stage
 * and lastHp at -1, lives at 3, alphaLevel at 1 and enabled at true. history is a fixed array of
 * 15 shorts, while entities stays null until a Hitbox array is assigned, so code reading it must
 * allow for null. Fields without a modifier, such as tempX, dataLength, isPaused and the extra
 * bytes, are reachable only from classes in the same package.
 */
public class GameState {
	int tempX;

	int tempY;

	public byte lastKey = -1;
	public byte keyState = 0;

	public short score;

	public short[] history = new short[15];	

	public byte phase;	

	int dataLength;
	int dataOffset;

	public int areaX;
	public int areaY;
	public int areaW;
	public int areaH;

	public byte moveDir;
	public byte moveSpeed;
	public byte moveStep;

	public int startTick;
	boolean isPaused;

	public int cameraX = 0;
	public int cameraY = 0;

	public int targetX;
	public int targetY;	
	boolean wasHit;
	public boolean isBlinking;
	Hitbox[] entities;
	public byte entityType;
	
	public short prevIndex = -1;
	public short curIndex = 0;

	public byte mapRow = 0;
	public byte mapCol = 0;

	public byte tileSize = 0;

	public int bulletCount = 0;
	public int enemyCount = 0;
	public int shotCount = 0;
	public int killCount = 0;
	public int lastHp = -1;

	public int spawnTimer = 0;
	public byte weaponType = 0;

	public byte stage = -1;

	public byte menuIndex = 0;

	public boolean isLoaded = false;

	public byte difficulty = 0;

	public byte lives = 3;
	
	public byte mode = 0;


	public boolean isOver = false;
	
	public byte pendingAction;
	
	public int scrollX;
	public int scrollY;
	public boolean isScrolling;

	public byte dirX;
	public byte dirY;
	
	public byte jumpState;	

	int timeCounter;

	public int bonusScore;
	public int maxScore;
	
	public boolean soundOn;
	public boolean vibrate;
	public byte hudMode;
	public boolean showHud;
	
	public byte lang;
	public byte quality;
	public byte brightness;
	public byte volume;
	
	public boolean fadeIn;
	public boolean fadeOut;
	public int fadeTimer;
	
	public boolean paused;
	
	public byte colorIndex = 0;
	
	public boolean flashing;
	
	public boolean wrap;
	
	public byte lastSound = 0;	
	
	public boolean locked;
	
	public byte rank;
	
	public boolean hasKey;
	public boolean hasMap;
	
	public byte alphaLevel = 1;
	
	public short minX;
	public short maxX;
	
	public boolean enabled = true;
	public boolean visible;
	public short maxY;
	
	boolean flagA;
	boolean flagB;	
	
	byte extraA;
	byte extraB;
	
	boolean inMenu;
	
	byte extraC;
	byte extraD;
}
