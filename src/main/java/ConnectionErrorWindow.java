/*
 * Shows a small notice that the database connection is missing, and its Accept button closes only
 * this notice window.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class ConnectionErrorWindow extends JFrame implements ActionListener{

	private JLabel connectionNonEstablished;
	private JLabel connectionNonEstablished2;
	private JButton accept;
	
	public ConnectionErrorWindow()
	{
		setSize(240, 160);
				
		getContentPane().setBackground(Color.white);
		// With a null layout, each component appears only where its setBounds call below places
		// it.
		getContentPane().setLayout(null);
		
		connectionNonEstablished = new JLabel("Non-Valid Action");
		connectionNonEstablished2 = new JLabel("Connection has not been established");
		accept = new JButton("Accept");
	
		getContentPane().add(connectionNonEstablished);
		getContentPane().add(connectionNonEstablished2);
		getContentPane().add(accept);
		connectionNonEstablished.setBounds(70, 10, 120, 40);
		connectionNonEstablished2.setBounds(10, 40, 210, 40);
		accept.setBounds(75, 80, 80, 30);
	
		accept.addActionListener(this);
		
		setTitle("Error in Connection");
		show();
	}

	public void actionPerformed(ActionEvent f)
	{
		// Compares the event's command with the button label, so renaming the Accept text means
		// changing this test too.
		if (f.getActionCommand().equals("Accept")) {
			dispose();
		}
	}
}
