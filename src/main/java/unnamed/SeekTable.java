/*
 * Reads a seek-table metadata block from a block stream into 18-byte seek points and renders them
 * as one text line per point.
 */
package unnamed;

/**
 * Seek table metadata block; each seek point takes 18 bytes.
 */
public class SeekTable extends MetadataBlock
{
	public SeekPoint[] points;

	public SeekTable(BlockInputStream source, int length, boolean isLast)
	{
		super(isLast,length);
		// Integer division drops any tail shorter than 18 bytes, e.g. length 40 gives 2 points and
		// 4 leftover bytes.
		this.points=new SeekPoint[length/18];
		for(int i=0;i<points.length;i++)
			points[i]=new SeekPoint(source);
		// Leftover bytes that do not form a whole point go to readByteBlock with a null buffer
		// rather than into a point.
		int remaining=length-(points.length*18);
		if(remaining>0)
			source.readByteBlock(null,remaining);
	}

	@Override
    public String toString()
	{
		StringBuffer ret=new StringBuffer();
		ret.append("SeekTable: points="+points.length+"\n");
		for(int i=0;i<points.length;i++)
			ret.append("\tPoint "+points[i].toString()+"\n");
		return ret.toString();
	}
}
